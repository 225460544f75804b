package com.jaldazo.android.NinePOILib.Dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.jaldazo.android.NinePOILib.LayoutResources;
import com.jaldazo.android.NinePOILib.StringResources;
import com.jaldazo.android.NinePOILib.ViewResources;

import java.util.ArrayList;

/**
 * Dialog that asks for a new category name and passes the typed text to the host activity through
 * CategoryListener.addCategory.
 */
public class AddCatDialogFragment extends DialogFragment
{
    // Use this instance of the interface to deliver action events
    CategoryListener listener;
     
    // Override the Fragment.onAttach() method to instantiate the CategoryListener
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the CategoryListener so we can send events to the host
            listener = (CategoryListener) activity;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(activity.toString() + " must implement AddCatDialogListener");
        }
    }
    
    /**
     * The arguments must hold a "title" string. A "cats" list is optional and only feeds the
     * suggestion dropdown.
     */
    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
    {
    	// Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        int cancelString = StringResources.cancel; 
        int okString = StringResources.ok; 
        String title = getArguments().getString("title");
        ArrayList<String> cats = getArguments().getStringArrayList("cats");
        
        builder.setTitle(title);
        
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View dialogView = inflater.inflate(LayoutResources.add_category_dialog, null);
        final AutoCompleteTextView newCategoryName = (AutoCompleteTextView) dialogView.findViewById(ViewResources.new_category_name);
        // Suggestions are attached only for a non-empty list. Without them the field is a plain
        // text input.
        if (cats != null && !cats.isEmpty())
        {
	        ArrayAdapter<String> adapterCats = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, cats);
	        newCategoryName.setAdapter(adapterCats);
        }
        
        // OK passes the field's text to the host as typed, even when it is empty. Cancel only
        // closes the dialog.
        builder
        .setView(dialogView)
        	// Add action buttons
               .setPositiveButton(okString, new CategoryClickListener(this, newCategoryName))
               .setNegativeButton(cancelString, new CancelClickListener(this));

        return builder.create();
    }
}
