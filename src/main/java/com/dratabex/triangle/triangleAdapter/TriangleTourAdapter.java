/*
 * Supplies the four pages of a ViewPager tour. Each page is inflated from its own layout when the
 * pager asks for it, added to the pager and returned as its own key, so the pager later matches
 * and removes pages by view identity. Building a page also reports that page's screen name to
 * Firebase Analytics through the application's current activity context.
 */
package com.dratabex.triangle.triangleAdapter;

import android.app.Activity;
import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

public class TriangleTourAdapter extends PagerAdapter {

    private LayoutInflater mInflater = null;
    private Context mContext;

    public TriangleTourAdapter(Activity activity) {
        this.mContext = activity;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(View imageLayout, int position) {

        View layout = null;
        // Positions 0 to 2 each pick their own layout, and any other position falls to the fourth
        // page; with a count of four, that is only position 3. The analytics call runs when the
        // page is built, and ViewPager builds neighbouring pages before they are shown, so a page
        // can be reported before it is seen.
        if (position == 0) {
            layout = mInflater.inflate(R.layout.triangle_page_tour1_fragment, null);
            FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_PAGE_1, FirebaseAnalyticsUtil.FIRE_BASE_CLASS_NAME_TOUR_PAGE_1);
        } else if (position == 1) {
            layout = mInflater.inflate(R.layout.triangle_page_tour2_fragment, null);
            FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_PAGE_2, FirebaseAnalyticsUtil.FIRE_BASE_CLASS_NAME_TOUR_PAGE_2);
        } else if (position == 2) {
            layout = mInflater.inflate(R.layout.triangle_page_tour3_fragment, null);
            FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_PAGE_3, FirebaseAnalyticsUtil.FIRE_BASE_CLASS_NAME_TOUR_PAGE_3);
        } else {
            layout = mInflater.inflate(R.layout.triangle_page_tour4_fragment, null);
            FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_PAGE_4, FirebaseAnalyticsUtil.FIRE_BASE_CLASS_NAME_TOUR_PAGE_4);
        }
        ((ViewPager) imageLayout).addView(layout, 0);

        // The inflated view is itself the page key, which isViewFromObject and destroyItem both
        // rely on.
        return layout;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((View) object);
    }

    @Override
    public int getCount() {

        return 4;
    }

}
