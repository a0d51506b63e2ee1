/*
 * Shows a combined history of earned badges and reward notifications in an expandable list, with
 * their counts in a header. Each load wipes the stored earned badges and refills them from a
 * bundled JSON asset, and seeds reward notifications from a second asset only while none are
 * stored. Both lists are then read back from the wallet service and wrapped in BadgeRewardObject
 * with their dates. The wrapped items are sorted by that class's natural ordering and handed to
 * the adapter. initUI must run before setupData, because loading writes to the header text views
 * and the list view created there. Expanding a group collapses the others, and tapping a badge
 * opens a dialog in French or English according to the stored locale.
 */
package com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.fragment.more.BadgeRewardObject;
import com.dratabex.triangle.triangleAdapter.TriangleRewardHistoryAdapter;
import com.dratabex.triangle.triangleInterface.RewardsHistoryBadgesCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.response.BadgeEarnedRes;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.entity.response.Notification;
import com.dratabex.trianglelib.util.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class TriangleRewardsHistoryFragment extends BaseFragment implements RewardsHistoryBadgesCallback{

    ExpandableListView mListViewNotifications;

    /**
     * Wrapped, sorted rows handed to the adapter. It is cleared at the start of each load, so
     * reloading replaces the rows rather than appending to them.
     */
    private List<BadgeRewardObject> mList = new ArrayList<>();
    /**
     * Scratch list mixing raw BadgeRes and Notification objects before they are wrapped. Only
     * those two types are ever added to it.
     */
    private List<Object> mTempList = new ArrayList<>();

    TriangleRewardHistoryAdapter mRewardHistoryAdapter;
    List<BadgeRes> mEarnedList;
    private TextView mRewardsViewBadgeCount ;
    private TextView mRewardsViewRewardsCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rewards_history_list, container, false);
        // Passing null still marks the root clickable, so taps on empty areas are consumed here
        // instead of reaching views underneath.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.rewards_history_text_title);
        setBackPressed();
    }

    @Override
    protected void initUI(View view) {

        final RelativeLayout mRewardsHeaderView = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.rewards_history_header, null, false);
        mRewardsViewRewardsCount = (TextView) mRewardsHeaderView.findViewById(R.id.rewards_history_rewards_count);
        mRewardsViewBadgeCount = (TextView) mRewardsHeaderView.findViewById(R.id.rewards_history_badges_count);
        mListViewNotifications = (ExpandableListView) view.findViewById(R.id.list_view_rewards_history);
        // The header is added here, before showDataFromDB sets the adapter, because older platform
        // versions reject header views added after setAdapter. It takes the first position in the
        // list's flat row order.
        mListViewNotifications.addHeaderView(mRewardsHeaderView);
        mListViewNotifications.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                // Collapsing every other group keeps at most one open at a time. The adapter is
                // always set by the time a group can be expanded, since groups exist only once it
                // is in place.
                int groupCount = mRewardHistoryAdapter.getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        mListViewNotifications.collapseGroup(i);
                    }
                }
            }
        });
        mListViewNotifications.setGroupIndicator(null);
    }

    @Override
    protected void setupData() {
        showDataFromDB();
    }

    private void showDataFromDB() {
        mList.clear();
        mTempList.clear();

        // Earned badges are rebuilt from the asset on every load, unlike the notifications below,
        // which are seeded only once.
        WalletService.getExistingInstance().deleteAllBadgeEarned();

        try {
            JSONArray jsonDataEarnedBadges = new JSONArray(CommonMethods.loadJSONFromAsset(getActivity(),"earned_badge_reward_history_json.txt"));

            // If reading or parsing fails partway through, the loop stops there and the badges
            // stored so far remain.
            for (int j = 0; j <jsonDataEarnedBadges.length() ; j++) {
                BadgeEarnedRes badgeEarnedRes = JsonUtils.fromJson(jsonDataEarnedBadges.get(j).toString(), BadgeEarnedRes.class);
                WalletService.getExistingInstance().updateBadgeEarned(badgeEarnedRes, true);
            }

        } catch (Exception e){
            e.toString();
        }

        // Reward notifications are seeded from the asset only while none are stored, so returning to
        // this screen does not add the same entries again.
        if (CTFSApplication.getWalletService().getAllRewardNotification().size() == 0){
            try {
                JSONArray jsonDataRewardsNotification = new JSONArray(CommonMethods.loadJSONFromAsset(getActivity(),"rewards_history_notification_json.txt"));

                for (int l = 0; l <jsonDataRewardsNotification.length() ; l++) {
                    Notification rewardsNotification = JsonUtils.fromJson(jsonDataRewardsNotification.get(l).toString(), Notification.class);
                    WalletService.getExistingInstance().addRewardNotification(rewardsNotification);
                }

            } catch (Exception e){
                e.toString();
            }
        }


        mEarnedList = CTFSApplication.getWalletService().getEarnedBadges();
        List<Notification> mHistoryList = CTFSApplication.getWalletService().getAllRewardNotification();
        // The counts are taken after seeding. For example, 3 badges and 5 notifications show "3"
        // and "5" in the header, and the list gets 8 rows.
        String mBadgeCount = "" + mEarnedList.size();
        String mRewardsCount = "" + mHistoryList.size();
        mRewardsViewBadgeCount.setText(mBadgeCount);
        mRewardsViewRewardsCount.setText(mRewardsCount);

        mTempList.addAll(mEarnedList);
        mTempList.addAll(mHistoryList);

        // Anything that is not a BadgeRes is cast to Notification, which holds because mTempList
        // receives only these two types.
        for (Object object : mTempList){
        BadgeRewardObject badgeRewardObject = null;
            if (object instanceof BadgeRes) {
                BadgeRes badgeRes = (BadgeRes) object;
                badgeRewardObject = new BadgeRewardObject(badgeRes, badgeRes.getDateEarned());

            } else {
                Notification notification = (Notification) object;
                badgeRewardObject = new BadgeRewardObject(notification, notification.getNotificationUTCDateTime());

            }
            mList.add(badgeRewardObject);
        }

        // The order comes from BadgeRewardObject's compareTo, built from the date passed to each
        // constructor above.
        Collections.sort(mList);

        // Passing this as the RewardsHistoryBadgesCallback routes badge taps from the adapter to
        // onBadgesItemClicked.
        mRewardHistoryAdapter = new TriangleRewardHistoryAdapter(getActivity(), mList, this);
        mListViewNotifications.setAdapter(mRewardHistoryAdapter);
        mRewardHistoryAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBadgesItemClicked(int groupPosition, int childPosition, BadgeRes badgeRes) {
        if (badgeRes != null) {
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                CommonMethods.getInstance().openCustomBadgeDialog(getActivity(), badgeRes.getBadgeTitle_fr(),
                        badgeRes.getBadgeDescription_fr(), badgeRes.getDisclosureText_fr(),badgeRes.getGraphicSmall_fr(), true);
            } else {
                CommonMethods.getInstance().openCustomBadgeDialog(getActivity(), badgeRes.getBadgeTitle_en(),
                        badgeRes.getBadgeDescription_en(), badgeRes.getDisclosureText_en(), badgeRes.getGraphicSmall_en(), true);
            }
        }
    }
}
