/*
 * Shows the rewards screen layout with the rewards title and a navigation-icon header. The icon
 * and the notification count both open the host TriangleRewardsActivity's drawer. Apart from the
 * header it does nothing: initUI, setupData and loadBadges have empty bodies, so the inflated
 * layout is shown as it is.
 */
package com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleRewardsActivity;

public class TriangleNewRewardsFragment extends BaseFragment {

    private ImageView mRewardImage;
    private int mBadgesCount;
    TriangleRewardsActivity crimsonRewardsActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_new_crimson_reward, container, false);
        rootView.setOnClickListener(null);
        return rootView;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.crimson_menu_reward);
        mHeaderNext = setNextIcon(R.drawable.nav_icon);
        // Throws ClassCastException if the fragment is hosted by any other activity type; the
        // listeners below keep this reference.
        crimsonRewardsActivity = (TriangleRewardsActivity) mContext;
        mHeaderNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crimsonRewardsActivity.openDrawer();
            }
        });
        mNotificationCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crimsonRewardsActivity.openDrawer();
            }
        });
        // Asks the host to set up its navigation drawer so the listeners above have a drawer to
        // open.
        crimsonRewardsActivity.setNavigationDrawer();
    }

    @Override
    protected void initUI(View rootView) {


    }

    private void loadBadges(int badgeCount) {

    }

    @Override
    protected void setupData() {

    }
}
