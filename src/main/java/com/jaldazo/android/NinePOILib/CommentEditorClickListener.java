/*
 * On any click, tells the comment editor activity to finish and return its result.
 */
package com.jaldazo.android.NinePOILib;

import android.view.View;

final class CommentEditorClickListener implements View.OnClickListener {
	private NineCommentEditor commentActivity;

	CommentEditorClickListener(NineCommentEditor activity) {
		commentActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		commentActivity.finishWithResult();
	}
}
