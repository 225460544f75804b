/*
 * Dialog button listener that finishes the report edit activity; it ignores the dialog and the
 * button index.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	private ReportEditActivity baseActivity;

	FinishOnClickListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		baseActivity.finish();
	}
}
