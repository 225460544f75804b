/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed;
 * cancelling also fires any cancel listener set on that dialog.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;

final class DismissDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    DismissDialogListener(Frag_sdb_frag frag_sdb_frag)
    {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.cancel();
    }
}
