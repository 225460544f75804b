/*
 * On any click, asks the report edit activity to save its record.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class ClickDelegate implements View.OnClickListener {
	private ReportEditActivity baseActivity;

	ClickDelegate(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		baseActivity.saveRecord();
	}
}
