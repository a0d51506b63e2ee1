/*
 * A Gallery that moves by drag scrolling but never by fling. setScrollingEnabled(false) freezes
 * touch input and left/right key input, while other keys still reach the Gallery.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class OneFlingGallery extends Gallery {

	/**
	 * True while scrolling is disabled; it starts false, so the gallery responds to input until
	 * told otherwise.
	 */
	private boolean stuck = false;

	public OneFlingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OneFlingGallery(Context context) {
		this(context, null);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	// Flings are ignored.
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	// While scrolling is disabled, all touches are consumed.
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Returning true marks the event handled, so the Gallery never sees the gesture and cannot
		// move.
		if (stuck)
			return stuck;
		else
			return super.onTouchEvent(event);
	}

	// While scrolling is disabled, left and right keys are consumed.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT: {
			// Other keys fall to the default case, so they work even while stuck.
			if (stuck == false)
				result = super.onKeyDown(keyCode, event);
			else
				result = true;
			break;
		}
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}

		return result;
	}

	public void setScrollingEnabled(boolean scrollingEnabled) {
		stuck = !scrollingEnabled;
	}
}
