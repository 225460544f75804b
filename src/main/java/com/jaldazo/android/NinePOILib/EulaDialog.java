/*
 * Shows a license dialog once per installed version: showEulaDialog builds a preference key from a
 * prefix and the package versionCode, returns at once if that key is stored as true, and otherwise
 * builds and shows an OK/Cancel dialog. OK gets a MarkSeenClickListener given the preferences and
 * key, and Cancel gets a FinishActivityClickListener given this object.
 */
package com.jaldazo.android.NinePOILib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public final class EulaDialog  {

    /**
     * With versionCode 7 the key becomes eula_7, so each new versionCode starts unaccepted.
     */
    private String eulaPrefix = "eula_";
    Activity activity;

    public EulaDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads this app's own package info; on NameNotFoundException it prints the stack trace and
     * returns null.
     */
    private PackageInfo getPackageInfo2() {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = activity.getPackageManager();
            packageInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
           e.printStackTrace();
        }
        return packageInfo;
    }

    public final void showEulaDialog() {
        PackageInfo versionInfo = getPackageInfo2();

        // The eulaKey changes every time you increment the version number in the AndroidManifest.xml
        String eulaKey = eulaPrefix + versionInfo.versionCode;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // A missing key reads as false, so after an upgrade to versionCode 8 the unset eula_8
        // shows the dialog again.
        boolean alreadyAccepted = prefs.getBoolean(eulaKey, false);
        if (alreadyAccepted) {
            return; // EULA already accepted for this version
        }

        // Title joins the app_title string, " v" and the versionName from the package info.
        String title = activity.getString(StringResources.appTitle) + " v" + versionInfo.versionName;

        // A blank line separates the two message strings.
        String message = activity.getString(StringResources.commentsMessage2) + "\n\n" + activity.getString(StringResources.eula);

        // Back-press cancels an AlertDialog by default without calling either button listener.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new MarkSeenClickListener(this, prefs, eulaKey))
                .setNegativeButton(android.R.string.cancel, new FinishActivityClickListener(this))
                .create()
                .show();
    }

}
