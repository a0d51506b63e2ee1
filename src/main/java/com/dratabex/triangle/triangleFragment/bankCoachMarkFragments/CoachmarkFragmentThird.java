/*
 * Shows the last coach-mark page, with the header hidden and two exit buttons wired in initUI.
 * Either button stores in preferences that the coach marks were seen, together with the current
 * application version name. It then logs a button-specific analytics event and opens
 * TriangleTabHostActivity with a "tabs" extra of "3" or "1", and finishes the coach-mark activity.
 * Each resume reports this page's screen name to analytics.
 */
package com.dratabex.triangle.triangleFragment.bankCoachMarkFragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.BankCoachMarkActivity;
import com.dratabex.triangle.triangleActivity.TriangleTabHostActivity;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.widget.TriangleAdvanceButton;

/**
 * This fragment is responsible to show third screen of bank coach mark screen
 */
public class CoachmarkFragmentThird extends BaseFragment implements View.OnClickListener {

    private BankCoachMarkActivity bankCoachMarkActivity;
    private TriangleAdvanceButton mButtonViewAccount, mButtonViewOffer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bank_coach_mark_third, null);
        // Assigning a listener, even null, makes the root clickable so touches do not fall through
        // to views below it.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons registered in initUI reach this switch; any other id matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.btn_view_offers:
                // Preferences are written before navigation, so the seen flag and version are
                // stored even though the activity finishes right after.
                TriangleAppPreferences.getInstance().setIsCoachmarkScreenSeen(true);
                TriangleAppPreferences.getInstance().setLastVersionName(CommonMethods.getApplicationVersion());
                moveToOffersTab();
                break;
            case R.id.btn_view_account:
                TriangleAppPreferences.getInstance().setIsCoachmarkScreenSeen(true);
                TriangleAppPreferences.getInstance().setLastVersionName(CommonMethods.getApplicationVersion());
                moveToAccountTab();
                break;
        }
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    protected void initUI(View v) {
        // The cast throws ClassCastException if the fragment is hosted outside
        // BankCoachMarkActivity.
        bankCoachMarkActivity = (BankCoachMarkActivity) mContext;
        mButtonViewOffer = v.findViewById(R.id.btn_view_offers);
        mButtonViewAccount = v.findViewById(R.id.btn_view_account);
        mButtonViewOffer.setOnClickListener(this);
        mButtonViewAccount.setOnClickListener(this);
    }

    private void moveToOffersTab(){
        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_COACH_MARK_SCREEN3,
                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_COACH_MARK_SCREEN3_VIEW_OFFER,
                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_COACH_MARK_SCREEN3);
        Intent intent = new Intent(getActivity(), TriangleTabHostActivity.class);
        Bundle extras = new Bundle();
        // TriangleTabHostActivity receives the string "3" under the "tabs" key; moveToAccountTab
        // sends "1" instead.
        extras.putString("tabs", "3");
        // With CLEAR_TOP, if TriangleTabHostActivity already exists in the task, the activities
        // above it are removed and that instance is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);
        startActivity(intent);
        // Finishing the host drops the coach-mark activity from the back stack, so Back from the
        // tab host does not return to it.
        getActivity().finish();
    }

    private void moveToAccountTab(){
        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_COACH_MARK_SCREEN3,
                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_COACH_MARK_SCREEN3_VIEW_ACCOUNT,
                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_COACH_MARK_SCREEN3);
        Intent intent = new Intent(getActivity(), TriangleTabHostActivity.class);
        Bundle extras = new Bundle();
        // Same flow as moveToOffersTab, but the "tabs" value is "1" and the logged item name is
        // the view-account one.
        extras.putString("tabs", "1");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is reported on every resume, so returning to this page logs it again.
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_COACH_MARK_SCREEN3,null);
    }
}
