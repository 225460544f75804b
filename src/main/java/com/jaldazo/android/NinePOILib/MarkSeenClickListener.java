/*
 * Dialog button listener that stores true under the given preference key and then dismisses the
 * dialog; the constructor does not keep the EulaDialog it is given.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class MarkSeenClickListener implements DialogInterface.OnClickListener {
	private SharedPreferences preferences;
	private String key;
	
	MarkSeenClickListener(EulaDialog dialog, SharedPreferences preferences, String prefKey) {
		this.preferences = preferences;
		key = prefKey;
	}
	
	@Override
		public final void onClick(DialogInterface dialog, int which) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(key, true);
			// Commit the edits!
			editor.commit();
			dialog.dismiss();
		}
}
