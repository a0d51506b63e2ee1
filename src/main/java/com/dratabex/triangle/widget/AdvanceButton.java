package com.dratabex.triangle.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.dratabex.triangle.R;
import com.dratabex.triangle.utils.TypefaceManager;

/**
 * The Advance Button with reading typeface from layout
 */
public class AdvanceButton extends Button {

	public AdvanceButton(Context context) {
		super(context);
		this.onInitTypeface(context, null, 0);
	}

	public AdvanceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.onInitTypeface(context, attrs, 0);
	}

	public AdvanceButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.onInitTypeface(context, attrs, defStyle);
	}

	private void onInitTypeface(Context context, AttributeSet attributeSet, int defaultStyle) {

		// In the layout editor preview the default typeface is kept.
		if(this.isInEditMode()) {
			return;
		}

		// With no attributes, as when built in code, type 0 is applied. With attributes but no
		// typeface attribute, the -1 default leaves the typeface unchanged.
		int typeface_type = 0;
		if (attributeSet != null) {
			TypedArray pTa = context.obtainStyledAttributes(attributeSet, R.styleable.AdvanceButton, defaultStyle, 0);
			typeface_type = pTa.getInt(R.styleable.AdvanceButton_typeface, -1);
			// The TypedArray must be recycled once its values are read.
			pTa.recycle();
		}

		if (typeface_type >= 0) {
			setTypeface(TypefaceManager.obtaintTypeface(context, typeface_type));
		}
	}

    static class OnClickListenerWrapper implements View.OnClickListener {
        /** The default intervall between clics in millisecond  */
        private static final long DEFAULT_MIN_INTERVAL = 1000;
        /** A long value of current time */
        private long mLastClickTime;
        /** The object call back onClick().  */
        private final View.OnClickListener mListener;
        /** The view of the button with the listener. */
        private final AdvanceButton button;

        public OnClickListenerWrapper(AdvanceButton advanceButton, View.OnClickListener listener) {
            this.button = advanceButton;
            this.mLastClickTime = 0;
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // A click within 1000 ms of the last delivered click is dropped. Only delivered clicks
            // move mLastClickTime, so rapid taps do not extend the window. The first click always
            // passes because the time starts at 0.
            if (now - this.mLastClickTime > OnClickListenerWrapper.DEFAULT_MIN_INTERVAL) {
                this.mListener.onClick(v);
                this.mLastClickTime = now;
            }
        }
    }

    /**
     * The {@code OnClickListenerWrapper} is a receiver used to set the click
     * only one time after DEFAULT_MIN_INTERVAL (1000 milisec.).<p>
     * In the onClick() we check if the delta between current time and the last click time is greater than
     * the {@code OnClickListenerWrapper.DEFAULT_MIN_INTERVAL} then we really propagate the click,
     * otherwise the onClick method return without any triggered action.</P>
     */
    @Override
    public void setOnClickListener(OnClickListener l){
        // A null listener is passed through unwrapped, because the wrapper would call it on every
        // click.
        if (l != null) {
            super.setOnClickListener(new OnClickListenerWrapper(this, l));
        } else {
            super.setOnClickListener(null);
        }
    }
}
