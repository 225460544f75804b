package com.jaldazo.android.NinePOILib;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GestureTouchListener implements View.OnTouchListener {
	
	private GestureDetector detector;
	GestureTouchListener(FragRecordPhoto photo, GestureDetector d){
		this.detector = d;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// A false result leaves the event unconsumed, so the view's click listeners still run.
		return detector.onTouchEvent(event);
	}

}
