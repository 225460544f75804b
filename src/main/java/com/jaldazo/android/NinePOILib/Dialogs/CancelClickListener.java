/*
 * Negative-button handler for the add-category dialog that cancels the dialog shown by the
 * fragment it was given, so no category is delivered.
 */
package com.jaldazo.android.NinePOILib.Dialogs;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
	private AddCatDialogFragment parent;
	CancelClickListener(AddCatDialogFragment hostParent)
	{
		parent = hostParent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		parent.getDialog().cancel();
	}
}
