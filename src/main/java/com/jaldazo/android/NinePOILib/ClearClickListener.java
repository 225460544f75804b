package com.jaldazo.android.NinePOILib;

import android.view.View;

/**
 * Any click on the attached view (the New button) resets the form via the activity.
 */
final class ClearClickListener implements View.OnClickListener {
	private ReportEditActivity baseActivity;

	ClearClickListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		baseActivity.resetForm();
	}
}
