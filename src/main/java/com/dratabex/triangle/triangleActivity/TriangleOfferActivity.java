/*
 * Shows an offers list fragment and, on demand, an offer-details fragment on top of it, inside a
 * parent TriangleTabHostActivity that owns the navigation drawer. setupData creates both fragments
 * and adds the list, and showCrimsonOfferDetailsFragment adds the details and calls
 * drawerEnable(false). Back, onResume and refreshOfferParticularPosition each return to the list
 * and call drawerEnable(true), so the drawer state follows which fragment is on top.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.triangleOffersActivityFragment.TriangleOfferDetailsFragment;
import com.dratabex.triangle.triangleFragment.triangleOffersActivityFragment.TriangleOffersFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

public class TriangleOfferActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    private TriangleOffersFragment mOffersFragment;
    private TriangleOfferDetailsFragment crimsonOfferDetailsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the more-screen layout as the container for these fragments.
        setContentView(R.layout.triangle_activity_more);
    }

    @Override
    protected void setupData() {
        mOffersFragment = new TriangleOffersFragment();
        crimsonOfferDetailsFragment = new TriangleOfferDetailsFragment();

        setOffersFragment();
    }

    @Override
    protected void initUI() {

    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press: the drawer closes and no fragment is popped.
        if (isNavigationOpen()) {
            closeDrawer();
        } else {
            // Captured before super pops, so it names the fragment that is being closed.
            String fragmentName = getCurrentFragmentName();
            super.onBackPressed();
            if (null == fragmentName) {
                return;
            } else if (fragmentName.equals(crimsonOfferDetailsFragment.getClass().getSimpleName())) {
                mOffersFragment.invalidateHeaderView();
                // Leaving the details screen unlocks the drawer and redraws the header of the list
                // that is now showing.
                drawerEnable(true);
            }
        }
    }

    @Override
    public void onClick(View v, Bundle bundle) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The offers screen name is logged on every resume.
        FirebaseAnalyticsUtil.setScreenFragmentName(this, FirebaseAnalyticsUtil.FIRE_BASE_CLASS_NAME_OFFERS, null);
        String fragmentName = getCurrentFragmentName();
        if (null == fragmentName) {
            if (mOffersFragment != null && mOffersFragment.isVisible()) {
                mOffersFragment.refreshData();
            }
            drawerEnable(true);
            return;
        } else if (fragmentName.equals(mOffersFragment.getClass().getSimpleName())) {
            drawerEnable(true);

        } else {
            // Any other fragment on top, such as the details screen, is discarded: the back stack
            // is cleared and the list is re-added if needed, so resuming shows the offer list.
            drawerEnable(true);
            popAllBackStack();
            setOffersFragment();
            if (mOffersFragment != null && mOffersFragment.isVisible()) {
                mOffersFragment.refreshData();
                mOffersFragment.invalidateHeaderView();
            }
        }
    }

    private void setOffersFragment() {
        if (!mOffersFragment.isAdded()) {
            addFragment(mOffersFragment, false);
        }
    }

    public void showCrimsonOfferDetailsFragment(Bundle mBundle) {
        if (!crimsonOfferDetailsFragment.isAdded()) {
            // The drawer stays locked while details are shown. It is unlocked by back, onResume
            // or refreshOfferParticularPosition.
            drawerEnable(false);
            crimsonOfferDetailsFragment.setArguments(mBundle);
            addFragment(crimsonOfferDetailsFragment, true);
        }
    }

    public boolean crimsonmOffersFragmentVisibilityCheck() {
        return mOffersFragment != null && mOffersFragment.isVisible();
    }

    /**
     * Acts only while the list is visible; it removes the details screen, unlocks the drawer and
     * refreshes the adapter entry at position.
     */
    public void refreshOfferParticularPosition(int position) {
        if (mOffersFragment != null && mOffersFragment.isVisible()) {
            removeFragment(crimsonOfferDetailsFragment);
            drawerEnable(true);
            mOffersFragment.invalidateHeaderView();
            mOffersFragment.refreshOfferParticularPositionAdapter(position);
        }
    }

    public void setNavigationDrawer() {
        ((TriangleTabHostActivity) getParent()).openNavigationDrawer();
    }

    public void openDrawer() {
        ((TriangleTabHostActivity) getParent()).openDrawer();
    }

    public void closeDrawer() {
        ((TriangleTabHostActivity) getParent()).closeDrawer();
    }

    public void drawerEnable(boolean isenable) {
        ((TriangleTabHostActivity) getParent()).setDrawerLocked(isenable);
    }

    /**
     * Asks the parent tab host, so like the other drawer helpers it needs this activity to be
     * hosted there.
     */
    private boolean isNavigationOpen() {
        return ((TriangleTabHostActivity) getParent()).isNavigationDrawerOpen();
    }
}
