/*
 * Hosts the rewards screens as fragments inside a parent TriangleTabHostActivity, which receives
 * every drawer, brightness and tab-badge call. setupData creates the fragments and shows the
 * loyalty barcode one first. setBadgesFragment and callRewardHistoryFragment add their fragments
 * and switch the drawer off. onResume and onBackPressed use the current fragment's tag to set the
 * drawer state again.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment.TriangleBadgesFragment;
import com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment.TriangleDisplayLoyaltyBarcodeFragment;
import com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment.TriangleNewRewardsFragment;
import com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment.TriangleRewardsHistoryFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

public class TriangleRewardsActivity extends BaseActivity implements BaseFragment.FragmentClickListener{

    TriangleNewRewardsFragment newRewardsFragment;
    private TriangleRewardsHistoryFragment mRewardsHistoryFragment;
    private TriangleBadgesFragment mBadgesFragment;
    private TriangleDisplayLoyaltyBarcodeFragment displayLoyaltyBarcodeFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        // The instances are reused, so each isAdded guard below keeps a fragment from being added
        // twice; onResume and onBackPressed dereference these fields and throw
        // NullPointerException if setupData has not run.
        mBadgesFragment = new TriangleBadgesFragment();
        newRewardsFragment = new TriangleNewRewardsFragment();
        mRewardsHistoryFragment = new TriangleRewardsHistoryFragment();

        displayLoyaltyBarcodeFragment = new TriangleDisplayLoyaltyBarcodeFragment();
        setBarcodeFragment();

    }

    @Override
    public void onClick(View view, Bundle data) {

    }

    @Override
    public void onBackPressed() {
        if(isNavigationOpen()){
            closeDrawer();
        }else{
            // Read before super.onBackPressed so it names the fragment being left, not the one
            // shown afterwards.
            String fragmentTag = getCurrentFragmentName();
            super.onBackPressed();
            if(fragmentTag == null){
                return;
            }

            // Tags are matched against simple class names; leaving badges or history refreshes the
            // new-rewards header and turns the drawer back on.
            if(fragmentTag.equals(mBadgesFragment.getClass().getSimpleName())){
                newRewardsFragment.invalidateHeaderView();
                drawerEnable(true);
            } else if(fragmentTag.equals(mRewardsHistoryFragment.getClass().getSimpleName())){
                newRewardsFragment.invalidateHeaderView();
                drawerEnable(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(this, FirebaseAnalyticsUtil.FIRE_BASE_CLASS_NAME_BADGES,null);
        String fragmentTag = getCurrentFragmentName();
        // With no tag the drawer is enabled; otherwise only the new-rewards fragment enables it,
        // e.g. resuming on the history fragment disables it.
        if(fragmentTag == null){
            drawerEnable(true);
            return;
        }
        if(fragmentTag.equals(newRewardsFragment.getClass().getSimpleName())){
            drawerEnable(true);
        } else{
            drawerEnable(false);
        }
    }



    private void setPlayFragment(){
        if(!newRewardsFragment.isAdded()){
            addFragment(newRewardsFragment, false);
        }
    }


    public void setBarcodeFragment(){
        if(!displayLoyaltyBarcodeFragment.isAdded()){
            addFragment(displayLoyaltyBarcodeFragment, false);
        }
    }

    public void setBadgesFragment(){
        if(!mBadgesFragment.isAdded()){
            // onBackPressed turns the drawer back on when this fragment is left; the true flag
            // differs from the false used for the barcode fragment.
            drawerEnable(false);
            addFragment(mBadgesFragment, true);
        }
    }

    public void callRewardHistoryFragment(){
        if(!mRewardsHistoryFragment.isAdded()){

            drawerEnable(false);
            addFragment(mRewardsHistoryFragment, true);
        }
    }


    /**
     * Each delegate below casts getParent(), so it throws ClassCastException unless the host is a
     * TriangleTabHostActivity, and NullPointerException if there is no parent.
     */
    public void setNavigationDrawer(){
        ((TriangleTabHostActivity) getParent()).openNavigationDrawer();
    }

    public void openDrawer(){
        ((TriangleTabHostActivity) getParent()).openDrawer();
    }

    public void closeDrawer(){
        ((TriangleTabHostActivity) getParent()).closeDrawer();
    }

    public void drawerEnable(boolean enable){
        ((TriangleTabHostActivity) getParent()).setDrawerLocked(enable);
    }

    private boolean isNavigationOpen(){
        return ((TriangleTabHostActivity) getParent()).isNavigationDrawerOpen();
    }

    public void validateTabBadges() {
        ((TriangleTabHostActivity) mContext.getParent()).validateTabBadges();
    }

    public void changeWindowBrightness(boolean isIncrement) {

        ((TriangleTabHostActivity) getParent()).changeWindowBrightness(isIncrement);

    }
}
