/*
 * Shows a rewards summary whose text and image depend on a badge count, with buttons that ask the
 * host TriangleRewardsActivity to open the badges screen or the reward history. The count is not
 * computed from stored badges: the login name "rewards" gives 9 and any other name gives 0, and
 * loadBadges maps those two values to string and drawable resources. setupData separately rebuilds
 * the wallet's badge store from the bundled metadata asset on the calling thread.
 */
package com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleRewardsActivity;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.util.JsonUtils;

import org.json.JSONArray;

public class TriangleRewardsFragment extends BaseFragment {

    private ImageView mRewardImage;
    private TextView mRemainingBadgesCount;
    private TextView mRewardsType;
    private int mBadgesCount;
    TriangleRewardsActivity crimsonRewardsActivity;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_crimson_reward, container, false);
        rootView.setOnClickListener(null);
        return rootView;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.title_reward);
        mHeaderNext = setNextIcon(R.drawable.nav_icon);
        // Throws ClassCastException if the fragment is hosted by any other activity type; the
        // button listeners in initUI also use this reference when clicked.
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
        crimsonRewardsActivity.setNavigationDrawer();
    }

    @Override
    protected void initUI(View rootView) {
        mRemainingBadgesCount = rootView.findViewById(R.id.tv_remaining_badge_count);
        mRewardsType = rootView.findViewById(R.id.tv_rewards_type);
        mRewardImage = rootView.findViewById(R.id.imv_rewards);

        Button mEarnBadges = rootView.findViewById(R.id.btn_earn);
        mEarnBadges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crimsonRewardsActivity.setBadgesFragment();
            }
        });

        Button mViewHistory = rootView.findViewById(R.id.btn_view_history);
        mViewHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crimsonRewardsActivity.callRewardHistoryFragment();
            }
        });

        // The login name is the only input to the count: exactly "rewards" selects the in-progress
        // state, and anything else selects the empty state.
        if (TriangleAppPreferences.getInstance().getLoginUserName().equals("rewards")) {
            mBadgesCount = 9;
        } else {
            mBadgesCount = 0;
        }

        loadBadges(mBadgesCount);
    }

    private void loadBadges(int badgeCount) {
        // Only 0 and 9 are handled; any other count leaves the three views as the layout defines
        // them.
        switch (badgeCount) {
            case 0:
                mRemainingBadgesCount.setText(R.string.crimson_add_badges);
                mRewardsType.setText(R.string.crimson_title_add_badges);
                mRewardImage.setImageResource(R.drawable.crimson_img_reward_badge);
                break;
            case 9:
                mRemainingBadgesCount.setText(R.string.crimson_some_badges);
                mRewardsType.setText(R.string.crimson_title_some_badges);
                mRewardImage.setImageResource(R.drawable.crimson_img_reward_progress);
                break;
        }
    }

    @Override
    protected void setupData() {
        // Clears the stored badges, then re-adds each asset entry. A read or parse failure stops
        // the loop, and badges added before it stay stored.
        WalletService.getExistingInstance().deleteAllBadge();
        try {
            JSONArray mJsonArray = new JSONArray(CommonMethods.loadJSONFromAsset(getActivity(), "badge_metadata_json.txt"));
            for (int i = 0; i < mJsonArray.length(); i++) {
                BadgeRes badgeRes = JsonUtils.fromJson(mJsonArray.get(i).toString(), BadgeRes.class);
                WalletService.getExistingInstance().addOrUpdateBadge(badgeRes, false);
            }
        } catch (Exception ignored) {
            ignored.toString();
        }


    }

}
