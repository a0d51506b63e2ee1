/*
 * Home tab content activity that swaps the home, message center, message details and offer details
 * fragments in one layout. Drawer, tab and brightness actions are forwarded by casting getParent()
 * to TriangleTabHostActivity, so the activity only works while embedded under that parent. Back
 * presses and resumes compare the current fragment's name with these fragments' class names. That
 * decides whether to refresh the home header and offers and how to set the drawer flag. Opening
 * offer details turns the flag off, and leaving them turns it back on.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment.TriangleHomeFragment;
import com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment.TriangleHomeOfferDetailsFragment;
import com.dratabex.triangle.triangleFragment.triangleMessageCenter.TriangleMessageCenterFragment;
import com.dratabex.triangle.triangleFragment.triangleMessageCenter.TriangleMessageDetailsViewFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

public class TriangleHomeActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    private TriangleHomeFragment mHomeFragment;
    private TriangleMessageCenterFragment mCrimsonMessageCenterFragment;
    private TriangleMessageDetailsViewFragment mCrimsonMessageDetailsViewFragment;
    private TriangleHomeOfferDetailsFragment crimsonHomeOfferDetailsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_linear_layout);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        // Each fragment is created once here and reused; later code matches the current fragment
        // name against their class simple names.
        mHomeFragment = new TriangleHomeFragment();
        mCrimsonMessageCenterFragment=new TriangleMessageCenterFragment();
        mCrimsonMessageDetailsViewFragment=new TriangleMessageDetailsViewFragment();
        crimsonHomeOfferDetailsFragment = new TriangleHomeOfferDetailsFragment();
        setHomeFragment();
    }

    @Override
    public void onClick(View v, Bundle data) {
        // A new message center fragment is created on each click and added with the flag set to
        // true.
        TriangleMessageCenterFragment crimsonMessageCenterFragment= new TriangleMessageCenterFragment();
        if (!crimsonMessageCenterFragment.isAdded())
        {
            addFragment(crimsonMessageCenterFragment,true);
        }
    }

    @Override
    public void onBackPressed() {

        if (isNavigationOpen()) {
            closeDrawer();
        } else {
            // Read before super.onBackPressed runs, so it names the fragment that was on top when
            // back was pressed.
            final String fragmentName = getCurrentFragmentName();
            super.onBackPressed();

            if (fragmentName == null) {
                return;
            }

            if (fragmentName.equals(mCrimsonMessageCenterFragment.getClass().getSimpleName())){
                mHomeFragment.invalidateHeaderView();

            } else if (fragmentName.equals(mCrimsonMessageDetailsViewFragment.getClass().getSimpleName())) {
                // Leaving message details removes the stored message center, adds a new instance,
                // and asks the stored one to refresh its data.
                removeFragment(mCrimsonMessageCenterFragment);
                TriangleMessageCenterFragment crimsonMessageCenterFragment= new TriangleMessageCenterFragment();
                if (!crimsonMessageCenterFragment.isAdded()){
                    addFragment(crimsonMessageCenterFragment, true);
                }
                mCrimsonMessageCenterFragment.refreshScreenData();
            } else if (fragmentName.equals(crimsonHomeOfferDetailsFragment.getClass().getSimpleName())) {
                // Leaving offer details turns the drawer flag back on, undoing the false set when
                // they were opened.
                mHomeFragment.invalidateHeaderView();
                drawerEnable(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(this,FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_HOME, null);
        // Three cases follow. With no current name, a visible home refreshes its data and offers.
        // With home on top, only offers refresh. Any other fragment clears the back stack and
        // re-adds home, so resuming this tab lands on home.
        final String name = getCurrentFragmentName();
        if (name == null) {
            if (mHomeFragment != null && mHomeFragment.isVisible()) {
                mHomeFragment.refreshData();
                mHomeFragment.refreshOffer();
            }
            drawerEnable(true);
            return;
        }

        if (name.equals(mHomeFragment.getClass().getSimpleName())) {
            drawerEnable(true);
            if (mHomeFragment != null && mHomeFragment.isVisible()) {
                mHomeFragment.refreshOffer();
            }

        } else {
            drawerEnable(true);
            popAllBackStack();
            setHomeFragment();
            if (mHomeFragment != null && mHomeFragment.isVisible()) {
                mHomeFragment.invalidateHeaderView();
                mHomeFragment.refreshOffer();
            }
        }
    }

    private void setHomeFragment() {
        // The isAdded check stops onResume from adding the same instance twice.
        if (!mHomeFragment.isAdded()) {
            addFragment(mHomeFragment, false);
        }
    }

    public void crimsonHomeOfferDetailsFragment(Bundle bundle) {
        // Arguments are set and the drawer flag is turned off only when the details fragment is
        // not already added.
        if (!crimsonHomeOfferDetailsFragment.isAdded()) {
            drawerEnable(false);
            crimsonHomeOfferDetailsFragment.setArguments(bundle);
            addFragment(crimsonHomeOfferDetailsFragment, true);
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

    /**
     * Passes the flag unchanged to the parent's setDrawerLocked. Home-level screens here pass
     * true, and offer details pass false.
     */
    public void drawerEnable(boolean enable) {
        ((TriangleTabHostActivity) getParent()).setDrawerLocked(enable);
    }

    private boolean isNavigationOpen() {
        return ((TriangleTabHostActivity) getParent()).isNavigationDrawerOpen();
    }

    public void setOfferTab() {
        // Uses mContext's parent; index 3 is the fourth tab of the parent's TabHost, counting from
        // zero.
        TabHost host = ((TriangleTabHostActivity) mContext.getParent()).getTabHost();
        host.setCurrentTab(3);
    }

    public void removeOfferDetails() {
        // Mirrors the back path from offer details: remove the fragment, refresh the home header
        // and offers, then turn the drawer flag on.
        if(crimsonHomeOfferDetailsFragment.isAdded()) {
            removeFragment(crimsonHomeOfferDetailsFragment);
            mHomeFragment.invalidateHeaderView();
            mHomeFragment.refreshOffer();
            drawerEnable(true);
        }
    }

    public void changeWindowBrightness(boolean increase) {
        ((TriangleTabHostActivity) getParent()).changeWindowBrightness(increase);
    }
}
