/*
 * Draws a bar of three text links for support, terms and privacy policy. Each link records
 * analytics and then opens SupportTncPrivacyPolicyInfoActivity with one boolean extra that selects
 * the content to show. Both constructors run init, which inflates a French or default layout
 * according to the stored locale and wires the three links to this view's onClick. onClick
 * dispatches on the clicked view's id to showSupport, showTnC or showPolicy.
 */
package com.dratabex.triangle.triangleWidget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.SupportTncPrivacyPolicyInfoActivity;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

public class SupportTncPrivacyPolicyView extends LinearLayout implements View.OnClickListener {

    private Context mContext;
    /**
     * Public keys of the boolean extras put by showTnC and showPolicy. showSupport uses the
     * literal key show_support instead.
     */
    public static final String SHOW_TNC = "show_tnc";
    public static final String SHOW_POLICY = "show_policy";

    public SupportTncPrivacyPolicyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public SupportTncPrivacyPolicyView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // Clears any existing children first, so running init again leaves one inflated bar rather
        // than two.
        removeAllViews();
        int tabHeight = (int) context.getResources().getDimension(R.dimen.tab_bottom_height);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view;
        // This is a substring match, so any stored locale containing fr, such as fr_CA, picks the
        // French layout.
        if(AppPreference.getInstance().getLocale().contains("fr")){
            view = inflater.inflate(R.layout.custom_support_tab_french, null, true);
        }else {
            view = inflater.inflate(R.layout.custom_support_tab, null, true);
        }
        // With a null parent the inflated root's own layout attributes are not applied. Width and
        // height are therefore set here: full width, and the height comes from the
        // tab_bottom_height dimension.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        TriangleAdvanceTextView support = (TriangleAdvanceTextView) view.findViewById(R.id.tv_show_support);
        TriangleAdvanceTextView tnc = (TriangleAdvanceTextView) view.findViewById(R.id.tv_show_tnc);
        TriangleAdvanceTextView policy = (TriangleAdvanceTextView) view.findViewById(R.id.tv_show_policy);
        addView(view);

        // In the layout editor preview the bar is drawn, but no click handling is attached.
        if (isInEditMode()) {
            return;
        }

        support.setOnClickListener(this);
        tnc.setOnClickListener(this);
        policy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_show_support:
                // Support logs an event with an extra custom event name and then sets the screen
                // name. The other two links set the screen name first and use the two-argument
                // logEvent.
                FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_TOUR_SCREEN_SUPPORT,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_TOUR_SCREEN_SUPPORT, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_TOUR_SCREEN);
                FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(),FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_SUPPORT_CONTACT_US, null);
                showSupport();
                break;
            case R.id.tv_show_tnc:
                FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(),FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_DIGITAL_TERM_CONDITION, null);
                FirebaseAnalyticsUtil.logEvent(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_TOUR_DIGITAL_TERM_CONDITION, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_TOUR_DIGITAL_TERM_CONDITION);
                showTnC();
                break;
            case R.id.tv_show_policy:
                FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(),FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_PRIVACY_POLICY, null);
                FirebaseAnalyticsUtil.logEvent(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_TOUR_PRIVACY_POLICY, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_TOUR_PRIVACY_POLICY);
                showPolicy();
                break;
        }
    }

    /**
     * Each show method builds a new explicit intent that carries exactly one extra set to true.
     */
    private void showSupport(){
        Intent intent = new Intent(getContext(), SupportTncPrivacyPolicyInfoActivity.class);
        intent.putExtra("show_support", true);
        getContext().startActivity(intent);
    }

    private void showTnC(){
        Intent intent = new Intent(getContext(), SupportTncPrivacyPolicyInfoActivity.class);
        intent.putExtra(SHOW_TNC, true);
        getContext().startActivity(intent);
    }

    private void showPolicy(){
        Intent intent = new Intent(getContext(), SupportTncPrivacyPolicyInfoActivity.class);
        intent.putExtra(SHOW_POLICY, true);
        getContext().startActivity(intent);
    }

}
