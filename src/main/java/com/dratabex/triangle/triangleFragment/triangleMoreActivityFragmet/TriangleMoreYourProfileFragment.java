/*
 * Builds the profile menu as a list of text rows: an email-communications row always, then a
 * security row only when fingerprint sign-in is usable on the device. Taps are routed by comparing
 * the tapped row's label, ignoring case, with resource strings rather than by position. The
 * security row opens the touch ID screen through the host activity. The email row logs analytics
 * and opens a preferences web page chosen by the saved locale.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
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
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.trianglelib.db.AppPreference;

import java.util.ArrayList;

public class TriangleMoreYourProfileFragment extends BaseFragment implements View.OnClickListener {

    TriangleMoreActivity moreActivity;
    private ListView mCrimsonMoreYourProfileList;
    private CustomRowListAdapter customRowListAdapter;
    /**
     * Row labels shared by the adapter and the click handler; a row's text is also its routing
     * key.
     */
    ArrayList<String> customRowItem;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.triangle_more_your_profile_fragment, container, false);
        rootView.setOnClickListener(null);
        return rootView;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(getString(R.string.more_rewards_account_your_profile_text));
        setBackPressed();
    }


    @Override
    protected void setupData() {
    }

    @Override
    public void initUI(View view) {

        moreActivity = (TriangleMoreActivity) mContext;
        mCrimsonMoreYourProfileList = (ListView) view.findViewById(R.id.crimson_more_your_profile_list);
        // A fresh list on each initUI keeps a recreated view from piling up duplicate rows.
        customRowItem = new ArrayList<String>();
        customRowItem.add(getResources().getString(R.string.triangle_more_you_profile_txt_email_communications));
        // Uses the same checks as the touch ID screen's switch, so this row appears only when that
        // screen has a usable switch.
        if (fingerPrintSensorExistAndEnrolled())
            customRowItem.add(getResources().getString(R.string.more_rewards_account_security_text));
        customRowListAdapter = new CustomRowListAdapter(getActivity(), customRowItem);
        mCrimsonMoreYourProfileList.setAdapter(customRowListAdapter);


        mCrimsonMoreYourProfileList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A label matching several resource strings, ignoring case, goes to the first
                // matching branch, so labels must stay distinct.
                if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_rewards_account_password_text))) {
                    moreActivity.showCrimsonMoreChangePasswordFragment();
                    // Overrides the screen name that onResume set, so analytics attributes the tap
                    // to the external-link screen.
                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_REWARDS_ACCOUNT_EXTERNAL_LINK, null);
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_PASSWORD, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_PASSWORD);

                } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.triangle_more_act_txt_list_language))) {
                    moreActivity.setLanguagePreferenceFragment();
                } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.more_rewards_account_security_text))) {
                    moreActivity.setSecurityTouchIDFragment();
                } else if (customRowItem.get(position).equalsIgnoreCase(getResources().getString(R.string.triangle_more_you_profile_txt_email_communications))) {
                    FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_REWARDS_ACCOUNT_EXTERNAL_LINK, null);
                    FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_REWARDS_ACCOUNT_EMAIL_COMMUNICATION, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_REWARDS_ACCOUNT_EMAIL_COMMUNICATION);
                    // Substring match on the saved locale: "fr_CA" or "fr" picks the French page,
                    // while "en_US" picks the default one.
                    if (AppPreference.getInstance().getLocale().contains("fr"))
                        WebViewConstant.openUrl("http://rewards-portal.example/preferencesFR",mContext);
                    else
                        WebViewConstant.openUrl("http://rewards-portal.example/preferences",mContext);
                }
            }
        });


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }


    /**
     * Same ordered checks as the touch ID screen, but without a try block, so an exception here
     * propagates out of initUI.
     */
    public boolean fingerPrintSensorExistAndEnrolled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            if (fingerprintManager == null) {
                return false;
            }
            if (!fingerprintManager.isHardwareDetected()) {
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the screen name on each resume, replacing any external-link name set by a tap
        // before leaving.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_REWARDS_ACCOUNT, null);
    }
}
