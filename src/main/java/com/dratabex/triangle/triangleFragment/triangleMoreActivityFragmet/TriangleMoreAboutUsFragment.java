package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleAdapter.CustomRowListAdapterAboutUs;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.internal.WalletContext;

import java.util.ArrayList;

public class TriangleMoreAboutUsFragment extends BaseFragment {

    /**
     * Row labels in display order; it is both the adapter's data and the lookup table the click
     * handler reads by position.
     */
    ArrayList<String> customRowItem;
    private CustomRowListAdapterAboutUs customRowListAdapter;
    private ListView mCrimsonMoreAboutUs;
    private TriangleAdvanceTextView appVersionTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_triangle_more_about_us, container, false);
        // Passing null still marks the root view clickable, so taps on empty space are consumed
        // here rather than reaching views stacked underneath.
        view.setOnClickListener(null);
        return view;
    }


    @Override
    protected void setUpHeaderView() {

        setHeader(getString(R.string.triangle_more_about_us));
        setBackPressed();
    }

    @Override
    protected void initUI(View view) {

        appVersionTextView = (TriangleAdvanceTextView) view.findViewById(R.id.txtAppVersion);
        mCrimsonMoreAboutUs = (ListView) view.findViewById(R.id.listViewMoreAbout);

        // A new list on each initUI call, so running it again replaces the rows instead of
        // appending duplicates.
        customRowItem = new ArrayList<>();

        // The order of these adds sets the order on screen; the click handler compares text, not
        // index, so reordering needs no change there.
        customRowItem.add(getResources().getString(R.string.more_details_triangle_about_us));
        customRowItem.add(getResources().getString(R.string.more_details_cantiretire_about_us));
        customRowItem.add(getResources().getString(R.string.more_details_marks_about_us));
        customRowItem.add(getResources().getString(R.string.more_details_lequipeur_about_us));
        customRowItem.add(getResources().getString(R.string.more_details_sports_about_us));
        customRowItem.add(getResources().getString(R.string.more_details_atmosphere_about_us));
        customRowItem.add(getResources().getString(R.string.more_details_ctfs_about_us));
        customRowItem.add(getResources().getString(R.string.more_details_gas_plus_about_us));

        // The version_details resource is used as a String.format pattern, so it must hold a
        // placeholder that accepts the value returned by getApplicationVersion.
        String appVersion = String.format(getResources().getString(R.string.version_details),
                WalletContext.getInstance().getApplicationVersion());

        appVersionTextView.setText(appVersion);


        customRowListAdapter = new CustomRowListAdapterAboutUs(getActivity(), customRowItem);
        mCrimsonMoreAboutUs.setAdapter(customRowListAdapter);


        // position indexes customRowItem directly, which is valid because the adapter was built on
        // this same list. Each branch compares case-insensitively against a freshly loaded
        // resource; the first match wins, and a label matching none of them does nothing.
        mCrimsonMoreAboutUs.setOnItemClickListener((arg0, arg1, position, arg3) -> {
            if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_triangle_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_TRIANGLE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_TRIANGLE);
                openUrl("loyalty-program.example");
            } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_cantiretire_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_CANTIRE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_CANTIRE);
                openUrl("retail-store.example");
            } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_marks_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_MARKS,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_MARKS);
                openUrl("apparel-store.example");
            } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_lequipeur_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_LEQUIPEUR,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_LEQUIPEUR);
                openUrl("workwear-store.example");
            } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_sports_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_SPORT,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_SPORT);
                // The trailing slash is kept, so the final URL ends in "/".
                openUrl("sports-store.example/");
            } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_atmosphere_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_ATMOSPHERE,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_ATMOSPHERE);
                openUrl("outdoor-store.example");
            } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_ctfs_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_CTFS,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_CTFS);
                openUrl("financial-services.example");
            } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_details_gas_plus_about_us))) {
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_ABOUT_US_GAS,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_ABOUT_US_GAS);
                openUrlWithoutWWW("http://fuel.retail-store.example");

            }
        });

    }

    /**
     * Open The WebUrl
     */
    final void openUrlWithoutWWW(String webUrl) {

        // Connectivity is checked before any intent is built; when offline, a dialog is shown and
        // no activity starts.
        if (DeviceUtility.isInternetOn(mContext)) {
            setOfferWebPageFragment(webUrl);

        } else {
            showNoInternetAlert();
        }

    }

    /**
     * Open The WebUrl
     */
    final void openUrl(String webUrl) {
        String completeUrl = "http://www." + webUrl;

        if (DeviceUtility.isInternetOn(mContext)) {
            setOfferWebPageFragment(completeUrl);

        } else {
            showNoInternetAlert();
        }

    }

    private void setOfferWebPageFragment(String webUrl) {

        // ACTION_VIEW with an http URI lets the system choose an installed app, usually a browser,
        // to display the page.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
        startActivity(browserIntent);
    }

    private void showNoInternetAlert() {

        // Alert of no Internet Connection
        mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
        mAdvanceAlertDialog.setTitleAndMessage(R.string.no_internet,
                R.string.no_internet_message);

        // The listener is empty; the button only has to be present, and no extra action runs when
        // it is pressed.
        mAdvanceAlertDialog.getBuilder().setPositiveButton(R.string.ok,
                (dialog, which) -> {
                });

        mAdvanceAlertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so returning from the external browser
        // records the screen again.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_ABOUT_US_TAB, null);
    }


    @Override
    protected void setupData() {

        //Left Blank
    }
}
