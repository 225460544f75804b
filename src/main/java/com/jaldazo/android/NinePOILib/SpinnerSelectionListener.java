package com.jaldazo.android.NinePOILib;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

/**
 * The comparison with the stored last category keeps a selection that matches it from enabling
 * save.
 */
final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	private ReportEditActivity baseActivity;

	SpinnerSelectionListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		String itemName = baseActivity.categorySpinner.getSelectedItem()
				.toString();
		String previousType = baseActivity.preferences.getString(
				baseActivity.getString(StringResources.prefKeyLastCategory), "");
		// Save is enabled only when the choice differs from the remembered category. onCreate
		// remembers the category the form starts with, so the Spinner's first selection matches it.
		if (!previousType.equals(itemName)) {
			baseActivity.enableSave();
		}
		// The choice is stored every time, so it becomes the value compared against next. commit()
		// writes synchronously.
		SharedPreferences.Editor editor = baseActivity.preferences.edit();
		editor.putString(
				baseActivity.getString(StringResources.prefKeyLastCategory),
				itemName);
		// Commit the edits!
		editor.commit();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		// Do nothing
	}
}
