package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * Stand-in for Play services' availability check. Nothing here depends on Play services, so the
 * check always answers 0 (available); the error dialog is a plain AlertDialog.
 */
public final class f
{

    private f()
    {
    }

    /**
     * Returns 0, meaning the services are available.
     */
    public static int a(Context context)
    {
        return 0;
    }

    /**
     * A dialog saying Play services are unavailable, with the error code. The request code is not
     * used: the dialog offers no fix to come back from.
     */
    public static Dialog a(int errorCode, Activity activity, int requestCode)
    {
        return new AlertDialog.Builder(activity)
            .setTitle("Google Play services")
            .setMessage("Google Play services are unavailable (error " + errorCode + ").")
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
