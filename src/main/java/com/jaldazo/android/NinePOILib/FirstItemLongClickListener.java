/*
 * On a long press, calls clearPhoto with 1 and returns true, consuming the press so no click
 * follows.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class FirstItemLongClickListener implements View.OnLongClickListener {
    private ReportEditActivity activity;

    FirstItemLongClickListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.clearPhoto(1);
        return true;
    }
}
