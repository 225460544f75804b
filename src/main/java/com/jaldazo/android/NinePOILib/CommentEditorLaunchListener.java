/*
 * On a click, opens NineCommentEditor for the item entry with the activity's current comment,
 * caption and photo path, and waits for its result under REQUEST_EDIT_COMMENTS.
 */
package com.jaldazo.android.NinePOILib;

import android.content.Intent;
import android.view.View;

final class CommentEditorLaunchListener implements View.OnClickListener {
    private ReportEditActivity activity;

    CommentEditorLaunchListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent viewIntent = new Intent(activity.getApplicationContext(), NineCommentEditor.class);
        viewIntent.putExtra("ET_COMMENT", activity.itemComments);
        viewIntent.putExtra("ET_CAPTION", activity.itemPhotoTitle);
        // Flag 1 marks the item entry; PhotoCommentEditorLaunchListener sends 2 with the same
        // extra keys for the location entry.
        viewIntent.putExtra("ET_ID_FLAG", 1);
        viewIntent.putExtra("ET_IMAGE", activity.itemPhotoPath);
        activity.startActivityForResult(viewIntent, ReportEditActivity.REQUEST_EDIT_COMMENTS);
    }
}
