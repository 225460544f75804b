/*
 * On a tap, calls ReportEditActivity.requestPhoto with 1; SecondItemClickListener does the same
 * with 2.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class FirstItemClickListener implements View.OnClickListener {
    private ReportEditActivity activity;

    FirstItemClickListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestPhoto(1);
    }
}
