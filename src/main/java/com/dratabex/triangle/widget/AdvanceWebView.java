package com.dratabex.triangle.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The Advance Web View.
 */
public class AdvanceWebView extends WebView {
    /** A interface to warn the event {@code onBottomReached}. */
    public interface OnBottomReachedListener {
        /**
         * A method is called by the {@link AdvanceWebView} when the browser
         * reach the bottom of the window.
         * @param v the view of the {@code AdvanceWebView}
         */
        void onBottomReached(View v);
    }

    /** A default listener is warned once the page is reached the bottom of the window. */
    public OnBottomReachedListener mOnBottomReachedListener = null;

    /** the minimum distance to inform the {@code AdvanceWebView} to trigger the onBottomReached event. */
    private int mMinDistance = 0;


    public AdvanceWebView(Context context) {
        super(context);
        init();
    }

    public AdvanceWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvanceWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(){
        // Whatever lies behind the view shows through.
        this.setBackgroundColor(Color.TRANSPARENT);
        WebSettings mWebSettings = this.getSettings();
        mWebSettings.setJavaScriptEnabled(true);

        // zoom
        mWebSettings.setBuiltInZoomControls(false); // zoom disabled
        mWebSettings.setDisplayZoomControls(false); // zoom controls hidden

        //set scrollbar
        setVerticalScrollBarEnabled(true);
        setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        this.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

        // prevent long clicks
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // do not do any thing on long click
                return true;
            }
        });
    }

    /**
     * Passing a null listener turns off the bottom check.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener, int minDistance) {
        mOnBottomReachedListener = onBottomReachedListener;
        mMinDistance = minDistance;
    }

    /** {@inheritDoc} */
    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        if (mOnBottomReachedListener != null) {
            // Example: content height 3000, view height 800 and top 2150 leave 50; with
            // minDistance 100 this fires. It fires on every scroll change while within the
            // distance, not just once.
            if( (int) (this.getContentHeight() * getResources().getDisplayMetrics().density) - (this.getHeight() + top) <= mMinDistance){
                mOnBottomReachedListener.onBottomReached(this);
            }
        }

        super.onScrollChanged(left, top, oldLeft, oldTop);
    }

}
