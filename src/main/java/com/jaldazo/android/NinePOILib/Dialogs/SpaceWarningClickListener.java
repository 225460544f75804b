/*
 * Button handler for the space warning dialog that cancels the dialog it is attached to.
 */
package com.jaldazo.android.NinePOILib.Dialogs;

import android.content.DialogInterface;

final class SpaceWarningClickListener implements DialogInterface.OnClickListener
{
	SpaceWarningClickListener(SpaceWarningDialog dlg)
	{
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
	    dialog.cancel();
	}
}
