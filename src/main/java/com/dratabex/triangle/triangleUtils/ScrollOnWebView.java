/*
 * A WebView that claims each touch gesture for itself.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class ScrollOnWebView extends WebView {

    public ScrollOnWebView(Context context) {
        super(context);
    }

    public ScrollOnWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollOnWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asking the parents not to intercept on every event stops an enclosing scrolling
        // container from taking the gesture, so the page's own content scrolls.
        requestDisallowInterceptTouchEvent(true);
        return super.onTouchEvent(event);
    }
}
