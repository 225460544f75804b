/*
 * Turns horizontal flings on ReportEditActivity into actions: a right-to-left fling calls
 * openRecordsDb, and a left-to-right fling only reports itself handled. Down and single-tap-up
 * events return false.
 */
package com.jaldazo.android.NinePOILib;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private ReportEditActivity activity;
    SwipeGestureListener(ReportEditActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        boolean result = false;
        try {
            // Flings drifting more than 250 pixels vertically are ignored; start y 100 and end y
            // 400 gives 300 and returns false.
            if (Math.abs((motionEvent1.getY() - motionEvent2.getY())) > 250) {
                return result;
            }
            // Start x 500 and end x 300 gives 200 > 120, and with velocityX -800 the absolute 800
            // > 100, so openRecordsDb runs while the method still returns false.
            if(motionEvent1.getX() - motionEvent2.getX() > 120 && Math.abs(velocityX) > 100) {
                activity.openRecordsDb();
            } else if (motionEvent2.getX() - motionEvent1.getX() > 120 && Math.abs(velocityX) > 100) {
                // The opposite fling, start x 300 and end x 500, takes no action and only returns
                // true.
                result = true;
            }
        } catch (Exception e) {
        }
        // An exception inside the try is swallowed and whatever result held at that point is
        // returned.
        return result;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }
}
