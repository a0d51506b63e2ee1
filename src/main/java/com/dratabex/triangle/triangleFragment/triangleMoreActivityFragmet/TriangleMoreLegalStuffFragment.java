/*
 * Shows a list of four legal-document titles and, when a row is tapped, logs an analytics event
 * for that row and asks the hosting TriangleMoreActivity to open its shared terms-and-conditions
 * screen, passing the row's title under the "toolBar" key. initUI builds the title list, binds it
 * to the ListView through CustomRowListAdapter and installs the click handler. The handler looks
 * up the tapped title by position in that same list and picks a branch by comparing it, ignoring
 * case, against each string resource. onResume reports this screen's name to analytics each time
 * the fragment returns to the foreground.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleAdapter.CustomRowListAdapter;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

import java.util.ArrayList;

public class TriangleMoreLegalStuffFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Cast from mContext in initUI; every row tap that navigates goes through this activity's
     * setCommonTermsAndConditionFragment.
     */
    TriangleMoreActivity moreActivity;
    private TriangleMoreLegalStuffWebPageFragment mWebFragment;
    private CustomRowListAdapter customRowListAdapter;
    private ListView mCrimsonMoreLegalStuff;

    /**
     * Row titles in display order; the click handler reads the tapped title from this list by
     * position, so it must stay the list handed to the adapter.
     */
    ArrayList<String> customRowItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_more_legal_stuff_activity, container, false);
        mWebFragment = new TriangleMoreLegalStuffWebPageFragment();
        // Passing null still marks the root view clickable, so taps on empty parts of this screen
        // are consumed here rather than reaching views beneath it.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setupData() {


    }

    @Override
    protected void setUpHeaderView() {

        setHeader(getString(R.string.legalStuff));
        setBackPressed();
    }

    @Override
    public void initUI(View view) {
        // Requires the host to be a TriangleMoreActivity; any other host makes this cast throw
        // ClassCastException.
        moreActivity = (TriangleMoreActivity) mContext;
        mCrimsonMoreLegalStuff = (ListView) view.findViewById(R.id.triangle_more_legal_stuff);

        // The add order sets the row positions: 0 digital terms, 1 reward terms, 2 privacy policy,
        // 3 mobile information policy.
        customRowItem = new ArrayList<>();
        customRowItem.add(getResources().getString(R.string.digitalTermsAndConditions));
        customRowItem.add(getResources().getString(R.string.rewardTAndC));
        customRowItem.add(getResources().getString(R.string.privacyPolicy));
        customRowItem.add(getResources().getString(R.string.mobileInformationPolicy));
        customRowListAdapter = new CustomRowListAdapter(getActivity(), customRowItem);
        mCrimsonMoreLegalStuff.setAdapter(customRowListAdapter);

        mCrimsonMoreLegalStuff.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Branches match on title text, not position: tapping position 2 yields the
                // privacy-policy string, which fails the compliance, reward and digital checks and
                // matches the privacy branch.
                if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.ctLegalStuffCompliance))) {
                    // The compliance row opens nothing
                } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.rewardTAndC))) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_REWARD, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_REWARD);

                    // Each branch builds a fresh Bundle carrying the tapped row's own title, so
                    // the next screen receives the label the user chose.
                    Bundle bundle = new Bundle();
                    bundle.putString("toolBar", getResources().getString(R.string.rewardTAndC));
                    moreActivity.setCommonTermsAndConditionFragment(bundle);
                } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.digitalTermsAndConditions))) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_DIGITAL, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_DIGITAL);

                    Bundle bundle = new Bundle();
                    bundle.putString("toolBar", getResources().getString(R.string.digitalTermsAndConditions));
                    moreActivity.setCommonTermsAndConditionFragment(bundle);
                } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.privacyPolicy))) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_POLICY, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_POLICY);
                    Bundle bundle = new Bundle();
                    bundle.putString("toolBar", getResources().getString(R.string.privacyPolicy));
                    moreActivity.setCommonTermsAndConditionFragment(bundle);
                } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.mobileInformationPolicy))) {
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_LEGAL_STUFF_INFORMATION, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_LEGAL_STUFF_INFORMATION);
                    Bundle bundle = new Bundle();
                    bundle.putString("toolBar", getResources().getString(R.string.mobileInformationPolicy));
                    moreActivity.setCommonTermsAndConditionFragment(bundle);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returning from a document screen, so the analytics
        // screen name is restored each time.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_LEGAL_STUFF, null);
    }
}
