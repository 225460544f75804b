/*
 * Runs once after ReportEditActivity's location photo view is laid out: it unregisters itself,
 * then draws the scaled photo from locationPhotoPath and hides the placeholder label, or shows the
 * label when no path is set.
 */
package com.jaldazo.android.NinePOILib;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

final class SecondImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ReportEditActivity activity;

    SecondImageLayoutListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout(){
        // Removing first keeps later layout passes from redrawing; pre-JELLY_BEAN devices need the
        // old method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.locationPhotoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.locationPhotoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        // Null and "" both count as no photo here.
        if (!TextUtils.isEmpty(activity.locationPhotoPath)) {
            ReportEditActivity.showScaledPhoto(activity.locationPhotoPath, activity.locationPhotoView);
            activity.locationPhotoLabel.setVisibility(View.INVISIBLE);
        } else  {
            activity.locationPhotoLabel.setVisibility(View.VISIBLE);
        }


    }
}
