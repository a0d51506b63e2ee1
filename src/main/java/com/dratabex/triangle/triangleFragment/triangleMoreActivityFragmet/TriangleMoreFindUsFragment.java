/*
 * Shows a fixed list of store names and, when a row is tapped, logs an analytics event for it and
 * opens a maps search for that store outside the app. initUI builds the list from string
 * resources, uppercases each entry and binds it through the adapter. The click listener matches
 * the tapped text back to a resource string to pick the search URL. Every branch goes through
 * openUrl, which checks connectivity first and either shows an alert or hands the URL to the
 * system as a view intent. onResume reports the screen name to analytics each time the fragment
 * becomes visible.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleAdapter.CustomRowListAdapter;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;

import java.util.ArrayList;

public class TriangleMoreFindUsFragment extends BaseFragment {

    private ListView mCrimsonRowList;
    private CustomRowListAdapter customRowListAdapter;
    /**
     * Holds the displayed, uppercased labels; the click listener reads it by row position, so its
     * order must match the order of rows shown by the adapter.
     */
    ArrayList<String> customRowItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mRootView = inflater.inflate(R.layout.cp_triangle_more_find_us, container, false);

        // Keep clicks from passing through to the views underneath.
        mRootView.setOnClickListener(null);
        return mRootView;
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.text_find_us));
        setBackPressed();
    }

    @Override
    protected void initUI(View rootView) {
        mCrimsonRowList = rootView.findViewById(R.id.list_view_crimson_rows);

        // Six rows are added in this order, and the position passed to onItemClick indexes
        // straight into this list.
        customRowItem = new ArrayList<String>();
        customRowItem.add(getResources().getString(R.string.text_find_us_list_atire).toUpperCase());
        customRowItem.add(getResources().getString(R.string.text_find_us_list_MArks).toUpperCase());
        customRowItem.add(getResources().getString(R.string.text_find_us_list_lequipeur).toUpperCase());
        customRowItem.add(getResources().getString(R.string.text_find_us_list_sport).toUpperCase());
        customRowItem.add(getResources().getString(R.string.text_find_us_list_Atmosphere).toUpperCase());
        customRowItem.add(getResources().getString(R.string.text_find_us_list_gas).toUpperCase());


        customRowListAdapter = new CustomRowListAdapter(getActivity(), customRowItem);
        mCrimsonRowList.setAdapter(customRowListAdapter);


        mCrimsonRowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // The labels were uppercased above, so equalsIgnoreCase is what lets them match
                // the raw resource strings: a resource value "abc" is shown as "ABC" and still
                // matches. Branches are tried top to bottom and the first match wins. A label that
                // matches no branch does nothing.
                if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_atire))) {

                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_CANTIRE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_CANTIRE_TIRE);

                    // Each target is a maps search URL whose query writes spaces as '+'.
                    openUrl("https://www.google.com/maps/search/?api=1&query=Canadian+Tire");

                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_gas))) {

                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_GAS, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_GAS);

                    // %2b is the percent-encoded '+', so the query ends in a literal plus sign
                    // rather than a space.
                    openUrl("https://www.google.com/maps/search/?api=1&query=Canadian+Tire+Gas%2b");

                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_MArks))) {

                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_MARKS, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_MARKS);

                    openUrl("https://www.google.com/maps/search/?api=1&query=Marks+Work+Wearhouse");

                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_sport))) {

                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_SPORT, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_SPORT);

                    openUrl("https://www.google.com/maps/search/?api=1&query=Sportchek");

                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_sport_experts))) {

                    // This branch and the next reuse the sport button and event names, so their
                    // taps are counted under the same analytics entry as the sport row.
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_SPORT, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_SPORT);

                    openUrl("https://www.google.com/maps/search/?api=1&query=Sports+Experts");

                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_hokey_life))) {

                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_SPORT, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_SPORT);

                    openUrl("https://www.google.com/maps/search/?api=1&query=Pro+Hockey+Life");

                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_Atmosphere))) {

                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_ATMOSPHERE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_ATMOSPHERE);

                    openUrl("https://www.google.com/maps/search/?api=1&query=Atmosphere+sports");
                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_partsource))) {

                    // Reuses the atmosphere button and event names, so the analytics entry is
                    // shared with the atmosphere row.
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_ATMOSPHERE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_ATMOSPHERE);

                    openUrl("https://www.google.com/maps/search/?api=1&query=Partsource");


                } else if (customRowItem.get(i).equalsIgnoreCase(getResources().getString(R.string.text_find_us_list_lequipeur))) {

                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_FIND_US_LEQUIPEUR, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_FIND_US_LEQUIPEUR);

                    openUrl("https://www.google.com/maps/search/?api=1&query=L'\u00c9quipeur");

                }
            }
        });


    }


    /**
     * Builds a fresh dialog on each call and stores it in the inherited mAdvanceAlertDialog field,
     * replacing any earlier one. The OK listener has an empty body, so pressing OK triggers no
     * further action here.
     */
    private void showNoInternetAlert() {
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(R.string.no_internet_header, R.string.no_internet_message);
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        mAdvanceAlertDialog.show();
    }

    /**
     * Connectivity gate for every list branch: when DeviceUtility reports no connection, nothing
     * is launched and the alert is shown. Otherwise the URL is passed on unchanged.
     */
    final void openUrl(String currentUri) {
        if (!DeviceUtility.isInternetOn(mContext)) {

            this.showNoInternetAlert();
        } else {

            setOfferWebPageFragment(currentUri);
        }
    }


    /**
     * No fragment is involved despite the name. The string is parsed into a Uri and sent as an
     * ACTION_VIEW intent, so the system chooses which installed app displays it.
     */
    private void setOfferWebPageFragment(String offerUrl) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl)));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the maps app reports this screen to analytics
        // again.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_FIND_US_TAB, null);
    }
}
