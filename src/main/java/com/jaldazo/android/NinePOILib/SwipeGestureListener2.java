/*
 * Gesture listener that turns horizontal flings on the photo fragment into image changes. A
 * right-to-left fling reports position 0 and then shows the next image. A left-to-right fling
 * shows the previous image and then reports position 1.
 */
package com.jaldazo.android.NinePOILib;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener2 extends GestureDetector.SimpleOnGestureListener {

	private FragRecordPhoto photo;
	SwipeGestureListener2(FragRecordPhoto f){
		photo = f;
	}
	
	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		Log.i("NINE", "onFling has been called!");
		final int SWIPE_MIN_DISTANCE = 120;
		final int SWIPE_MAX_OFF_PATH = 250;
		final int SWIPE_THRESHOLD_VELOCITY = 100;
		try {
			// Flings drifting more than 250 px vertically are ignored; otherwise the horizontal
			// travel must exceed 120 px and the x speed 100 px/s. For example, going from x 400 to
			// x 250 at 300 px/s counts as right to left.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)
				return false;
			// right to left swipe
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				Log.i("NINE", "Right to Left");
				this.photo.listener.onPositionChanged(0);
				FragRecordPhoto.showNextImage(this.photo);
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE
					&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				Log.i("NINE", "Left to Right");
				FragRecordPhoto.showPreviousImage(this.photo);
				this.photo.listener.onPositionChanged(1);
			}
		} catch (Exception e) {
			// nothing
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}
	
}
