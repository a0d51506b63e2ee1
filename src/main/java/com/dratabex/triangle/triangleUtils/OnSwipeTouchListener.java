/*
 * Turns touches on a view into up or down swipe callbacks. onTouch passes every event to a
 * GestureDetector, whose fling handler compares start and end points and calls onSwipeUp or
 * onSwipeDown. Both callbacks do nothing until a subclass overrides them.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a mainly vertical fling into onSwipeUp or onSwipeDown; subclasses
 * override the direction they handle.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * A fling must strictly exceed both limits: the distance in pixels and the vertical speed in
     * pixels per second.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event makes onTouch return true, so the view keeps getting the
                // rest of the gesture and the fling can be seen.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Without the start event no distance can be measured, so the fling is not
                // handled.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Example: dx 40, dy -150 and velocityY -800 is mostly vertical and past both
                // limits, and screen Y grows downward, so onSwipeUp runs. A dy of 80 is ignored.
                if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) > SWIPE_DISTANCE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (dy > 0) {
                        onSwipeDown();
                    } else {
                        onSwipeUp();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }
}
