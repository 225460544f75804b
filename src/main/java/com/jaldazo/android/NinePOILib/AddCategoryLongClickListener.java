/*
 * On a long click, reads the category names from the activity's database and opens an
 * AddCatDialogFragment with them. The dialog always gets a non-empty list, because a null or empty
 * result becomes a one-entry list holding "Other".
 */
package com.jaldazo.android.NinePOILib;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.jaldazo.android.NinePOILib.Dialogs.AddCatDialogFragment;

import java.util.ArrayList;

final class AddCategoryLongClickListener implements View.OnLongClickListener {
	private ReportEditActivity baseActivity;

	AddCategoryLongClickListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final boolean onLongClick(View v) {
		ArrayList<String> stringList = baseActivity.database.getItemTypes();
		if (stringList == null) {
			stringList = new ArrayList<String>();
		}
		if (stringList.isEmpty()) {
			stringList.add("Other");
		}
		DialogFragment dFragment = new AddCatDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", "Add Category");
		args.putStringArrayList("cats", stringList);
		dFragment.setArguments(args);
		dFragment.show(baseActivity.getSupportFragmentManager(), "AddCatDialogFragment");
		// Returning false reports the long click as not consumed.
		return false;
	}
}
