/*
 * On any click, calls the report edit activity's openMap.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	private ReportEditActivity baseActivity;

	RefreshClickListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		baseActivity.openMap();
	}
}
