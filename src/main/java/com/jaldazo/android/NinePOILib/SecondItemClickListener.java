/*
 * On a tap, calls ReportEditActivity.requestPhoto with 2; FirstItemClickListener uses 1.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class SecondItemClickListener implements View.OnClickListener {
    private ReportEditActivity activity;

    SecondItemClickListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestPhoto(2);
    }
}
