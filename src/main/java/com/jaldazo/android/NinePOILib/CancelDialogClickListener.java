/*
 * Cancels the dialog whose button was pressed, whatever the button id; the constructor ignores its
 * ReportEditActivity argument.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    CancelDialogClickListener(ReportEditActivity activity){

    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
