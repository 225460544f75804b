package com.jaldazo.android.NinePOILib;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards every touch to a gesture detector: the report form's, or the one a photo fragment
 * hands in. Its return value decides whether the event is consumed.
 */
final class GestureTouchListener implements View.OnTouchListener {
	private ReportEditActivity baseActivity;

	private GestureDetector detector;

	GestureTouchListener(ReportEditActivity activity) {
		baseActivity = activity;
	}

	GestureTouchListener(FragRecordPhoto photo, GestureDetector d){
		this.detector = d;
	}

	@Override
	public final boolean onTouch (View v, MotionEvent event) {
		if (baseActivity != null) {
			return baseActivity.gestureDetector.onTouchEvent(event);
		}
		// A false result leaves the event unconsumed, so the view's click listeners still run.
		return detector.onTouchEvent(event);
	}
}
