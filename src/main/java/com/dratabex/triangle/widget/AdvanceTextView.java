package com.dratabex.triangle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.utils.TypefaceManager;

/**
 * The Advance Text View can read the typeface from attributes in layout.
 */
public class AdvanceTextView extends TextView {

	/**
	 * Trim in dp. At 0 or below, normal TextView drawing is used.
	 */
	private float TRIM_TOP_VALUE = 0;

	public AdvanceTextView(Context context) {
		super(context);
		this.onInitTypeface(context, null, 0);
	}

	public AdvanceTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.onInitTypeface(context, attrs, 0);
	}

	public AdvanceTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.onInitTypeface(context, attrs, defStyle);
	}


	private void onInitTypeface(Context context, AttributeSet attributeSet, int defaultStyle) {

		if(this.isInEditMode()) {
			return;
		}

		int typeface_type = 0;
		if (attributeSet != null) {
			TypedArray pTa = context.obtainStyledAttributes(attributeSet, R.styleable.AdvanceTextView, defaultStyle, 0);
			typeface_type = pTa.getInt(R.styleable.AdvanceTextView_typeface, -1);
			pTa.recycle();
		}

		if (typeface_type >= 0) {
			setTypeface(TypefaceManager.obtaintTypeface(context, typeface_type));
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (TRIM_TOP_VALUE > 0) {
			final TextPaint textPaint = getPaint();
			// super.onDraw() normally sets the paint colour and state; this path skips it, so they
			// are set here.
			textPaint.setColor(getCurrentTextColor());
			textPaint.drawableState = getDrawableState();

			// save() and restore() keep the translation from affecting later drawing on this
			// canvas.
			canvas.save();

			// Converted on each draw. Example: 4 dp at density 2.0 is 8 px, so the text is drawn 8
			// px higher and its top 8 px is clipped.
			int trimValue = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIM_TOP_VALUE, this.getContext().getResources().getDisplayMetrics());
			canvas.translate(0, -trimValue);

			// Only the text layout is drawn on this path; compound drawables are not.
			if (getLayout() != null) {
				getLayout().draw(canvas);
			}

			canvas.restore();
		} else {
			super.onDraw(canvas);
		}
	}

	/**
	 * Takes dp; invalidate() redraws with the new trim.
	 */
	public void trimFromTop(float trim_value){
		TRIM_TOP_VALUE = trim_value;
		invalidate();
	}

    static class OnClickListenerWrapper implements View.OnClickListener {
        /** The default intervall between clics in millisecond. */
        private static final long DEFAULT_MIN_INTERVAL = 1000;
        /** A long value of current time. */
        private long mLastClickTime;
        /** The object call back onClick() after set event. */
        private final View.OnClickListener mListener;
        /** The view of the text. */
        private final AdvanceTextView view;

        public OnClickListenerWrapper(AdvanceTextView advanceTextView, View.OnClickListener listener) {
            this.view = advanceTextView;
            this.mLastClickTime = 0;
            mListener = listener;
        }

        @Override
        public void onClick(View view) {

            long now = AnimationUtils.currentAnimationTimeMillis();
            // A click within 1000 ms of the last delivered click is dropped; the first click
            // always passes because mLastClickTime starts at 0.
            if (now - this.mLastClickTime > DEFAULT_MIN_INTERVAL) {
                this.mListener.onClick(view);
                this.mLastClickTime = now;
            }
        }
    }

    /**
     * The {@code OnClickListenerWrapper} is a receiver used to set the click
     * one time after DEFAULT_MIN_INTERVAL (1000 mil sec.).<p>
     * In the onClick() we check if the delta between current time and last click
     * is greater than the {@code OnClickListenerWrapper.DEFAULT_MIN_INTERVAL}
     * then then we really propagate the click, otherwise the onClick
     * return without triggered action.</P>
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // A null listener clears the listener directly instead of being wrapped.
        if (l != null) {
            super.setOnClickListener(new OnClickListenerWrapper(this, l));
        } else {
            super.setOnClickListener(null);
        }
    }
}
