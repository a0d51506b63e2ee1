/*
 * Keeps a scale factor that setScaleBoth stores and onDraw applies to the canvas before the
 * layout's own drawing. This lets a carousel shrink or enlarge a page without changing its
 * measured size.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Carousel page root that draws its content scaled about its centre.
 */
public class CarouselLinearLayout extends LinearLayout {

    private float mScale = 1f;

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scale) {
        // Requests a redraw so that the new factor appears.
        mScale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Scaling about the centre keeps the page centred: at 0.8, a page 500 wide draws 400 wide,
        // 50 in from each side.
        canvas.scale(mScale, mScale, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
    }
}
