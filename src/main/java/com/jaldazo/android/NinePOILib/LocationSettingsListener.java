/*
 * Opens the system location source settings screen from ReportEditActivity when the dialog button
 * is pressed; the button id is ignored and no result comes back to the activity.
 */
package com.jaldazo.android.NinePOILib;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
    private ReportEditActivity activity;

    LocationSettingsListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(viewIntent);
    }
}
