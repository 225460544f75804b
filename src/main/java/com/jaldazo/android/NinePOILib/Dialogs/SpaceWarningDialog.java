/*
 * Builds a one-button alert saying how little storage space is left. The caller must put a
 * "free_space" float in the fragment's arguments.
 */
package com.jaldazo.android.NinePOILib.Dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.jaldazo.android.NinePOILib.StringResources;

public class SpaceWarningDialog extends DialogFragment
{
	 @Override
	 public Dialog onCreateDialog(Bundle savedInstanceState)
	 {
		// Use the Builder class for convenient dialog construction
	    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
	    int warningTitle = StringResources.space_warning_title;
	    String warningText;
	    builder.setTitle(warningTitle);
	    float freeSpace = getArguments().getFloat("free_space");
	    // Formats with one decimal in the default locale, e.g. 12.34 gives "Less than 12.3Mb space
	    // on SDCard". A missing key reads as 0.0.
	    warningText = "Less than " + String.format("%.1f", freeSpace) + "Mb space on SDCard";
	    
	    builder
	    	.setMessage(warningText)
	        .setPositiveButton(StringResources.space_warning_ok, new SpaceWarningClickListener(this));
	    // Create the AlertDialog object and return it
	    return builder.create();
    }
}
