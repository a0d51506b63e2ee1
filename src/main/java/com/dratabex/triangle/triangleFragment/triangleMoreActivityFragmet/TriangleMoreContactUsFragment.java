/*
 * Shows a contact-us screen with a header, the app version, two call buttons and an email button.
 * Each call button logs an analytics event and then dials the number it reads from its own label
 * text. The email button hands off to the shared support-feedback helper.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

public class TriangleMoreContactUsFragment extends BaseFragment {
    TriangleAdvanceButton mBtnLoyaltyCall,mBtnCreditCall;
    private TriangleAdvanceButton mEmailUs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sView = inflater.inflate(R.layout.triangle_triangle_more_contac_us_fragment,container,false);
        // A null listener still makes the root clickable, so touches stop here instead of reaching
        // views behind this fragment.
        sView.setOnClickListener(null);
        return sView;
    }

    @Override
    protected void setUpHeaderView() {
        setHeader(R.string.commen_contact_us_label);
        setBackPressed();
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void initUI(View view) {
        mBtnLoyaltyCall = (TriangleAdvanceButton)view.findViewById(R.id.call_loyalty_customer_service);
        mBtnCreditCall = (TriangleAdvanceButton)view.findViewById(R.id.call_credit_card_customer_service);
        mEmailUs = (TriangleAdvanceButton)view.findViewById(R.id.email_us);
        TriangleAdvanceTextView mTvAppVersion = (TriangleAdvanceTextView) view.findViewById(R.id.app_version);
        // The label is the localized "version" string, a space, and the value from
        // CommonMethods.getApplicationVersion().
        mTvAppVersion.setText(getString(R.string.version) + " "
                + CommonMethods.getApplicationVersion());

        mBtnLoyaltyCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_CONTACT_US_REWARDS,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_CONTACT_US_REWARDS);
                // The number passed to callCSR is the button's displayed text, so changing that
                // label also changes the number dialed.
                DeviceUtility.callCSR(mContext,mBtnLoyaltyCall.getText().toString());
            }
        });

        mBtnCreditCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalyticsUtil.logEvent(getActivity(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_CONTACT_US_CREDIT,FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_CONTACT_US_CREDIT);
                DeviceUtility.callCSR(mContext,mBtnCreditCall.getText().toString());
            }
        });

        mEmailUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the call buttons, this click logs no analytics event before acting.
                CommonMethods.getInstance().supportEmailFeedback(mContext);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen name for analytics each time the fragment resumes, including on
        // return from a call or email app.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_CONTACT_US, null);
    }
}
