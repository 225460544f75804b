/*
 * Any rating change, whether it comes from the user or from code, enables the report edit
 * activity's save action.
 */
package com.jaldazo.android.NinePOILib;

import android.widget.RatingBar;

final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener{
	private ReportEditActivity baseActivity;

	RatingChangeListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		baseActivity.enableSave();
	}
}
