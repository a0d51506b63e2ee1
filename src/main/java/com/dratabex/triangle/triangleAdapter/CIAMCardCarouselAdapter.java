/*
 * The adapter is also its own page-change listener, but onPageSelected fires only once it is
 * registered on a ViewPager. getItem builds each page through
 * CIAMCarouselClickItemFragment.newInstance with the screen, the position, a scale and the shared
 * click listener. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed.
 */
package com.dratabex.triangle.triangleAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment.CIAMCarouselClickItemFragment;
import com.dratabex.triangle.triangleInterface.CarouselCardSwipePosition;
import com.dratabex.triangle.triangleInterface.CarouselClickNextCardInterface;

/**
 * The sign-in carousel's two pages (0 the loyalty card, 1 the payment card): the first page is
 * drawn full size and the other smaller; each page change is reported to the swipe listener.
 */
public class CIAMCardCarouselAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * getCount returns this, so the pager asks getItem only for positions 0 and 1.
     */
    static final int PAGES = 2;
    static final float BIG_SCALE = 1.0f;
    static final float SMALL_SCALE = 0.7f;

    private final CIAMCardCarouselActivity mContext;
    private final CarouselCardSwipePosition mSwipePosition;
    private final CarouselClickNextCardInterface mClickListener;

    public CIAMCardCarouselAdapter(CIAMCardCarouselActivity context, FragmentManager fragmentManager,
                                   CarouselCardSwipePosition swipePosition, CarouselClickNextCardInterface clickListener) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
        mSwipePosition = swipePosition;
        mClickListener = clickListener;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
        // that position yet, so a page's scale is fixed when it is created: position 0 gets 1.0
        // and position 1 gets 0.7.
        return CIAMCarouselClickItemFragment.newInstance(mContext, position,
                position == 0 ? BIG_SCALE : SMALL_SCALE, mClickListener);
    }

    @Override
    public int getCount() {
        return PAGES;
    }

    /**
     * Scroll progress is not used; only the settled selection is reported.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Passes the index of the page now selected, 0 or 1.
        mSwipePosition.carouselSwipePosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
