/*
 * Runs once after ReportEditActivity's item photo view is laid out: it unregisters itself, then
 * either draws the scaled photo from itemPhotoPath and hides the placeholder label, or shows the
 * label when no path is set.
 */
package com.jaldazo.android.NinePOILib;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

final class FirstImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private ReportEditActivity activity;

    FirstImageLayoutListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout(){
        // Removing first stops the listener firing on every later layout pass; JELLY_BEAN
        // introduced the new method name, so older devices call the old one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            activity.itemPhotoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            activity.itemPhotoView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        // TextUtils.isEmpty treats null and "" alike, so either leaves the label visible.
        if (!TextUtils.isEmpty(activity.itemPhotoPath)) {
            ReportEditActivity.showScaledPhoto(activity.itemPhotoPath, activity.itemPhotoView);
            activity.itemPhotoLabel.setVisibility(View.INVISIBLE);
        } else {
            activity.itemPhotoLabel.setVisibility(View.VISIBLE);
        }

    }
}
