/*
 * Draws one circle for each adapter item of the attached ViewPager and listens to that pager, so
 * the selected page's circle is filled and darker. setViewPager moves the listener off any earlier
 * pager. onDraw reads the item count on every draw.
 */
package com.dratabex.triangle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots, one a page of the pager it follows; the current page's dot is filled.
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrent;

    public PageIndicator(Context context) {
        super(context);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        // Detaching from the previous pager stops it from changing this view after a switch.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        // Reading the current item here shows the right dot before any page change arrives.
        mCurrent = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(this);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pager or no adapter, nothing is drawn.
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        // Sizes come from the height: the radius is a quarter of it and centres are four radii
        // apart. With height 40, width 300 and 3 pages, radius 10 and step 40 put the centres at
        // 110, 150 and 190.
        float radius = getHeight() / 4f;
        float step = radius * 4;
        float start = (getWidth() - step * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setStyle(i == mCurrent ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(i == mCurrent ? Color.DKGRAY : Color.GRAY);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a selection redraws; scroll offsets are ignored, so the filled dot jumps rather
        // than slides.
        mCurrent = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
