/*
 * Turns a mostly horizontal fling into finishing the current screen through ActivitySceneManager,
 * with a direction for the exit. dispatchTouchEvent first lets the normal view hierarchy handle
 * each event. While detectTouch is set, it then feeds the same event to the GestureDetector built
 * in onCreate. The listener checks distance and velocity against fixed 50-unit thresholds and
 * calls onFlingL2R or onFlingR2L, which subclasses can override.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;

public abstract class GestureDetectorActivity extends BaseFragmentActivity {
    public static final String TAG = "GestureDetectorActivity";
    private static final int DEFAULT_DISTANCE_X = 50;
    private static final int DEFAULT_DISTANCE_Y = 50;
    private static final int DEFAULT_VELOCITY = 50;
    private GestureDetector detector;
    private boolean detectTouch = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        // With detection on, the detector's result replaces the hierarchy's result. The detector
        // is only assigned in onCreate, so this relies on onCreate having run.
        return detectTouch ? detector.onTouchEvent(ev):handled;
    }

    public boolean isDetectTouch() {
        return detectTouch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detector = new GestureDetector(this, mSimpleOnGestureListener);
    }

    protected void onFlingL2R() {
        ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
    }

    protected void onFlingR2L() {
        ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.RIGHT_TO_LEFT);
    }

    public void setDetectTouch(boolean detectTouch) {
        this.detectTouch = detectTouch;
    }

    private GestureDetector.SimpleOnGestureListener mSimpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Without both the start and end events no distance can be measured, so the default
            // result, false, is returned.
            if (e1 == null || e2 == null) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            float x = Math.abs(e2.getX() - e1.getX());
            float y = Math.abs(e2.getY() - e1.getY());
            // A fling that travels 120 px across and 30 px down passes this test. One that travels
            // 120 px across and 60 px down is rejected however fast it is.
            if (x > DEFAULT_DISTANCE_X && y < DEFAULT_DISTANCE_Y) {
                if (x > y) {
                    // A positive velocityX means the finger moved right, in pixels per second.
                    // Velocities between -50 and 50 match neither branch and fall through to the
                    // default.
                    if (velocityX > DEFAULT_VELOCITY) {
                        onFlingL2R();
                        return true;
                    } else if (velocityX < -DEFAULT_VELOCITY) {
                        onFlingR2L();
                        return true;
                    }
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };
}
