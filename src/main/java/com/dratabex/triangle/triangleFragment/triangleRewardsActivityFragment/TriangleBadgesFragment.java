/*
 * Shows the user's not-yet-earned badges in a grid and opens a detail dialog when one is tapped.
 * setupData starts a background task and binds an adapter to mUnEarnedBadgesList. The task empties
 * the wallet's badge store, re-adds each entry from the bundled badge metadata asset, then asks
 * for the locked badges as of the stored server timestamp. Back on the main thread the task
 * replaces the list's contents and notifies the adapter, so the grid and the click handler read
 * the same list the adapter holds.
 */
package com.dratabex.triangle.triangleFragment.triangleRewardsActivityFragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleAdapter.TriangleBadgesPageAdapter;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;
import com.dratabex.trianglelib.db.AppPreference;
import com.dratabex.trianglelib.entity.response.BadgeRes;
import com.dratabex.trianglelib.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class TriangleBadgesFragment extends BaseFragment {
    private GridView gridView;
    /**
     * Assigned inside the background task, not on the main thread.
     */
    JSONArray mJsonArray;
    TriangleBadgesPageAdapter mUnEarnedBadgesAdapter;
    /**
     * The one list instance shared by the adapter, the click handler and the task's result step;
     * it is refilled in place and never replaced.
     */
    List<BadgeRes> mUnEarnedBadgesList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_crimson_badge, container, false);
        rootView.setOnClickListener(null);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.label_badge);
        setBackPressed();
    }

    @Override
    protected void initUI(View rootView) {
        gridView = rootView.findViewById(R.id.gridview);

        TextView tv_earn_more_badges = rootView.findViewById(R.id.tv_earn_more_badges);
        // A login name of exactly "rewards" selects the earn-more text; any other name selects the
        // empty-state text.
        if (TriangleAppPreferences.getInstance().getLoginUserName().equals("rewards")) {
            tv_earn_more_badges.setText(R.string.str_crimson_earn_more_badges);
        } else {
            tv_earn_more_badges.setText(R.string.str_crimson_empty_more_badges);
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // A locale containing "fr", such as "fr_CA", selects the French fields; anything
                // else falls back to English. The grid position indexes the list directly, which
                // lines up because the adapter is built over this same list.
                if (AppPreference.getInstance().getLocale().contains("fr")) {
                    CommonMethods.getInstance().openCustomBadgeDialog(getActivity(), mUnEarnedBadgesList.get(position).getBadgeTitle_fr(), mUnEarnedBadgesList.get(position).getBadgeDescription_fr(),
                            mUnEarnedBadgesList.get(position).getDisclosureText_fr(), mUnEarnedBadgesList.get(position).getGraphicSmall_fr(), false);
                } else {
                    CommonMethods.getInstance().openCustomBadgeDialog(getActivity(), mUnEarnedBadgesList.get(position).getBadgeTitle_en(), mUnEarnedBadgesList.get(position).getBadgeDescription_en(),
                            mUnEarnedBadgesList.get(position).getDisclosureText_en(), mUnEarnedBadgesList.get(position).getGraphicSmall_en(), false);
                }
            }
        });

    }

    @Override
    protected void setupData() {
        showBadges();
        // The task's result step calls notifyDataSetChanged on this field, so the adapter must be
        // assigned before that step runs.
        mUnEarnedBadgesAdapter = new TriangleBadgesPageAdapter(getActivity(), mUnEarnedBadgesList);
        gridView.setAdapter(mUnEarnedBadgesAdapter);
    }

    private void showBadges() {
        new LoadBadgesAsyncTask().execute();
    }

    // Reloads the badge metadata from assets and collects the badges not yet earned
    class LoadBadgesAsyncTask extends AsyncTask<Void, Void, Void> {
        private List<BadgeRes> mLoadedBadges;

        @Override
        protected Void doInBackground(Void... voids) {
            // Clearing first makes the asset's contents the whole badge set, rather than adding to
            // whatever was stored before.
            WalletService.getExistingInstance().deleteAllBadge();
            // If reading or parsing the asset throws, the loop stops there, badges already added
            // stay stored, and the locked-badge query below still runs.
            try {
                mJsonArray = new JSONArray(CommonMethods.loadJSONFromAsset(getActivity(), "badge_metadata_json.txt"));
                for (int i = 0; i < mJsonArray.length(); i++) {
                    BadgeRes badgeRes = JsonUtils.fromJson(mJsonArray.get(i).toString(), BadgeRes.class);
                    WalletService.getExistingInstance().addOrUpdateBadge(badgeRes, false);
                }
            } catch (Exception ignored) {
                ignored.toString();
            }
            long timeStamp = AppPreference.getInstance().getServerTimeStamp();
            // The result is kept in a task field, so the shared list is only changed in
            // onPostExecute, on the main thread.
            mLoadedBadges = CTFSApplication.getWalletService().getAllLockedBadges(timeStamp);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Clearing before addAll replaces the contents, so running the task again does not
            // duplicate badges.
            mUnEarnedBadgesList.clear();
            mUnEarnedBadgesList.addAll(mLoadedBadges);
            mUnEarnedBadgesAdapter.notifyDataSetChanged();
        }
    }

}
