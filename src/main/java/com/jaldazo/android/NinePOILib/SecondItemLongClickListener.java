/*
 * On a long press, calls clearPhoto with 2 and returns true, consuming the press so no click
 * follows.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class SecondItemLongClickListener implements View.OnLongClickListener {
    private ReportEditActivity activity;

    SecondItemLongClickListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        activity.clearPhoto(2);
        return true;
    }
}
