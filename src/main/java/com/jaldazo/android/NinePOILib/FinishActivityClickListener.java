/*
 * Dialog button listener that finishes the activity held by the given EulaDialog, whichever button
 * was pressed.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;

final class FinishActivityClickListener  implements DialogInterface.OnClickListener {
	
	private EulaDialog eulaDialog;
	
	FinishActivityClickListener(EulaDialog dialog) {
		eulaDialog = dialog;
	}
	
	@Override
		public final void onClick(DialogInterface dialog, int which) {
			eulaDialog.activity.finish();
		}
}
