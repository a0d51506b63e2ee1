/*
 * Builds a support contact screen with two call buttons, an email button and an application
 * version label. Each call button first logs its own analytics event and then passes its displayed
 * label text to DeviceUtility.callCSR. The email button hands off to
 * CommonMethods.supportEmailFeedback. All wiring happens in initUI, and setupData has nothing to
 * load.
 */
package com.dratabex.triangle.triangleFragment.triangleTourActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

public class TriangleSupportCallFragment extends BaseFragment {

    TriangleAdvanceButton mBtnLoyaltyCall;
    TriangleAdvanceButton mBtnCreditCall;
    private TriangleAdvanceButton mBtnEmailUs;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them, for
     * example after a configuration change.
     */
    public TriangleSupportCallFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_support_call_fragment, container, false);
        // Passing null still sets the root clickable, so touches on empty space are absorbed here
        // instead of reaching views below.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.support_call_title);
        setBackPressed();
    }

    @Override
    protected void initUI(View view) {
        mBtnLoyaltyCall = (TriangleAdvanceButton) view.findViewById(R.id.buttonCallLoyalty);
        mBtnCreditCall = (TriangleAdvanceButton) view.findViewById(R.id.buttonCallCredit);
        mBtnEmailUs = (TriangleAdvanceButton) view.findViewById(R.id.button_email_us);

        TriangleAdvanceTextView mTxt_Version = (TriangleAdvanceTextView) view.findViewById(R.id.triangle_version_no);
        // The version text is the localized label and CommonMethods.getApplicationVersion() joined
        // by a single space.
        String version = getString(R.string.about_screen_version) + " "
                + CommonMethods.getApplicationVersion();
        mTxt_Version.setText(version);

        mBtnLoyaltyCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged before the call is started, so it is recorded even when the
                // call itself does not go through.
                FirebaseAnalyticsUtil.logEvent(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_TOUR_SUPPORT_CONTACT_US_XXXX, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_TOUR_SUPPORT_CONTACT_US_XXXX);
                // The value handed to callCSR is the button's own label text, so editing the label
                // in the layout changes what is passed.
                DeviceUtility.callCSR(mContext, mBtnLoyaltyCall.getText().toString());
            }
        });

        mBtnCreditCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.logEvent(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_TOUR_SUPPORT_CONTACT_US_6475, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_TOUR_SUPPORT_CONTACT_US_6475);
                // Same flow as the loyalty button, with its own analytics constants and this
                // button's label text.
                DeviceUtility.callCSR(mContext, mBtnCreditCall.getText().toString());
            }
        });

        mBtnEmailUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonMethods.getInstance().supportEmailFeedback(mContext);
            }
        });

    }

    @Override
    protected void setupData() {

    }


}
