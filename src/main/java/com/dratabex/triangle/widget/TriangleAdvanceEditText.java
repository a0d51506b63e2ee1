/*
 * An EditText that takes its typeface from an integer attribute in the AdvanceTextView styleable
 * and can draw its text shifted up by a number of dp set through trimFromTop. It also drops clicks
 * arriving less than a second after the last accepted one. With a shift set, onDraw paints only
 * the text layout rather than the superclass drawing.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.dratabex.triangle.R;
import com.dratabex.triangle.utils.TypefaceManager;

public class TriangleAdvanceEditText extends EditText {
    public TriangleAdvanceEditText(Context context) {
        super(context);
        onInitTypeface(context, null, 0);
    }

    public TriangleAdvanceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInitTypeface(context, attrs, 0);
    }

    public TriangleAdvanceEditText(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        onInitTypeface(context, attrs, defStyleAttrs);
    }

    private void onInitTypeface(Context context, AttributeSet attrs, int defStyles) {
        if (isInEditMode()) {
            return;
        }
        // Remains 0 without attributes, so typeface 0 is used; with attributes, a missing value
        // reads as -1 and the default typeface stays.
        int typefaceValue = 0;
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.AdvanceTextView, defStyles, 0);
            typefaceValue = array.getInt(0, -1);
            array.recycle();
        }
        if (typefaceValue >= 0) {
            setTypeface(TypefaceManager.obtaintTypeface(context, typefaceValue));
        }
    }


    /**
     * Shift in dp read by onDraw; any value above 0 switches to the shifted drawing path.
     */
    private float TRIM_TOP_VALUE = 0;

    @Override
    protected void onDraw(Canvas canvas) {
        if (TRIM_TOP_VALUE > 0) {
            final TextPaint textPaint = getPaint();
            // The paint is prepared here since super.onDraw, which would set color and state, does
            // not run on this path.
            textPaint.setColor(getCurrentTextColor());
            textPaint.drawableState = getDrawableState();

            canvas.save();
            // dp become pixels, then the int cast truncates: 3 dp at density 2.5 is 7.5, so the
            // canvas moves up 7 px.
            float newValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TRIM_TOP_VALUE, getContext().getResources().getDisplayMetrics());
            canvas.translate(0, -(int) newValue);
            // Before the first layout pass there is no Layout, and the shifted path draws nothing.
            if (getLayout() != null) {
                getLayout().draw(canvas);
            }
            // Restores the saved canvas so the shift does not carry into later drawing.
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }

    public void trimFromTop(float density) {
        this.TRIM_TOP_VALUE = density;
        invalidate();//To Refresh
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (listener != null) {
            super.setOnClickListener(new OnClickListenerWrapper(this, listener));
        } else {
            super.setOnClickListener(null);
        }
    }

    private static class OnClickListenerWrapper implements OnClickListener {

        private final static long DEFAULT_MIN_INTERVAL = 1000;

        private long mLastClickTime;

        private final TriangleAdvanceEditText text;
        private final OnClickListener mListener;

        public OnClickListenerWrapper(TriangleAdvanceEditText view, OnClickListener listener) {
            super();
            this.text = view;
            mLastClickTime = 0;
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            // A click runs only when over 1000 ms have passed since the last one that ran: last at
            // 2000, a click at 2900 is ignored and one at 3001 runs. Ignored clicks do not reset
            // the timer.
            if (now - mLastClickTime > DEFAULT_MIN_INTERVAL) {
                mListener.onClick(v);
                mLastClickTime = now;
            }
        }
    }
}
