/*
 * Base fragment holding shared preferences and a report database for subclasses; it creates no
 * view and closes the database when destroyed.
 */
package com.jaldazo.android.NinePOILib.BaseClasses;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldazo.android.NinePOILib.ItemReportDatabase;

public class NineFragmentBase extends Fragment {
	
	public SharedPreferences preferences;
	protected ItemReportDatabase database;
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		return null;
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		// Nothing here assigns database, so it can still be null when the fragment is destroyed.
		if (this.database != null){
			this.database.close();
		}
	}

}
