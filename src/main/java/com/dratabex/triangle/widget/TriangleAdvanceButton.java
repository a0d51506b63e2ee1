/*
 * A Button that applies a typeface chosen by an integer attribute in layout XML. It also wraps any
 * click listener so that clicks under a second after the last accepted one are dropped. Setting a
 * new listener builds a new wrapper, which restarts that one-second window.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.dratabex.triangle.R;
import com.dratabex.triangle.utils.TypefaceManager;

public class TriangleAdvanceButton extends Button {

    public TriangleAdvanceButton(Context context) {
        super(context);
        onInitTypeface(context, null, 0);
    }

    public TriangleAdvanceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInitTypeface(context, attrs, 0);
    }

    public TriangleAdvanceButton(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        onInitTypeface(context, attrs, defStyleAttrs);
    }

    private void onInitTypeface(Context context, AttributeSet attrs, int defStyles) {
        // Skipped in the layout editor preview, where the typeface lookup is not run.
        if (isInEditMode()) {
            return;
        }
        // Stays 0 for a button built in code with no attributes, so typeface 0 is applied. With
        // attributes but the attribute unset, getInt returns the -1 default and the platform
        // typeface is kept.
        int typefaceValue = 0;
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.AdvanceButton, defStyles, 0);
            typefaceValue = array.getInt(0, -1);
            array.recycle();
        }
        if (typefaceValue >= 0) {
            setTypeface(TypefaceManager.obtaintTypeface(context, typefaceValue));
        }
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

        private final TriangleAdvanceButton button;
        private final OnClickListener mListener;

        public OnClickListenerWrapper(TriangleAdvanceButton view, OnClickListener listener) {
            super();
            this.button = view;
            mLastClickTime = 0;
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            final long now = AnimationUtils.currentAnimationTimeMillis();
            // Strict comparison on the animation clock: with the last accepted click at 5000 ms, a
            // click at 5800 (gap 800) is dropped and one at 6001 runs. Dropped clicks do not move
            // mLastClickTime, so the window counts from the last accepted click.
            if (now - mLastClickTime > DEFAULT_MIN_INTERVAL) {
                mListener.onClick(v);
                mLastClickTime = now;
            }
        }
    }
}
