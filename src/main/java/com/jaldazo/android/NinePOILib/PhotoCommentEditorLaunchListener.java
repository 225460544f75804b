/*
 * On a click, opens NineCommentEditor for the location entry with the location comments and photo
 * path, and waits for its result under REQUEST_COMMENT2.
 */
package com.jaldazo.android.NinePOILib;

import android.content.Intent;
import android.view.View;

final class PhotoCommentEditorLaunchListener implements View.OnClickListener {
    private ReportEditActivity activity;

    PhotoCommentEditorLaunchListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent viewIntent = new Intent(activity.getApplicationContext(), NineCommentEditor.class);
        viewIntent.putExtra("ET_COMMENT", activity.locationComments);
        // Unlike the item editor, the caption is the fixed comments-button label, not a stored
        // title.
        viewIntent.putExtra("ET_CAPTION", activity.getString(StringResources.nineActionBarCommentsButton));
        viewIntent.putExtra("ET_ID_FLAG", 2);
        viewIntent.putExtra("ET_IMAGE", activity.locationPhotoPath);
        activity.startActivityForResult(viewIntent, ReportEditActivity.REQUEST_COMMENT2);
    }
}
