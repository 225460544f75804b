/*
 * Closes the BigPicture screen it was built with by calling finish on it when the listened view is
 * clicked.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class BigPictureCloseListener implements View.OnClickListener {
    private BigPicture picture;

    BigPictureCloseListener(BigPicture picture){
        this.picture = picture;
    }

    @Override
    public final void onClick(View view) {
        picture.finish();
    }
}
