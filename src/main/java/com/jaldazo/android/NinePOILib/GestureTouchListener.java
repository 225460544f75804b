package com.jaldazo.android.NinePOILib;

import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch to the activity's gesture detector. Its return value decides whether the
 * event is consumed.
 */
final class GestureTouchListener implements View.OnTouchListener {
	private ReportEditActivity baseActivity;

	GestureTouchListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event) {
	    return baseActivity.gestureDetector.onTouchEvent(event);
	}
}
