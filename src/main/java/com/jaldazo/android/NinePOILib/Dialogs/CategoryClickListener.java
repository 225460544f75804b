/*
 * Positive-button handler for the add-category dialog that reads the typed text at click time and
 * passes it to the listener that the fragment's onAttach set to the host activity.
 */
package com.jaldazo.android.NinePOILib.Dialogs;

import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;

final class CategoryClickListener implements DialogInterface.OnClickListener
{
	private AddCatDialogFragment parent;
	private AutoCompleteTextView view;
	
	CategoryClickListener(AddCatDialogFragment hostParent, AutoCompleteTextView editControl)
	{
		parent = hostParent;
		view = editControl;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
        String newCategory = view.getText().toString();
        // The text is passed unchanged, so an empty or whitespace-only name still reaches
        // addCategory.
        parent.listener.addCategory(newCategory);
	}
}
