/*
 * Shows the first of three coach-mark pages with the screen header hidden. The initUI hook takes
 * the host activity from mContext and registers this fragment as the Next button's click listener.
 * A tap on Next logs an analytics event and asks the host to show the second page. Each resume
 * reports this page's screen name to analytics.
 */
package com.dratabex.triangle.triangleFragment.bankCoachMarkFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.BankCoachMarkActivity;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.TriangleAdvanceButton;

/**
 * This fragment is responsible to show first screen of bank coach mark screen
 */
public class CoachMarkFragmentOne extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, set in initUI; onClick uses it, so it must be assigned before the button can
     * be tapped.
     */
    private BankCoachMarkActivity bankCoachMarkActivity;
    private TriangleAdvanceButton mButtonNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bank_coach_mark_one, null);
        // Setting any click listener, even null, marks the root clickable, so taps on empty space
        // stop here instead of reaching views underneath.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the Next button is registered with this listener, so other ids fall through with no
        // effect.
        if (v.getId() == R.id.btn_next) {
            FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),
                    FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_COACH_MARK_SCREEN1,
                    FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_COACH_MARK_SCREEN1_NEXT,
                    FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_COACH_MARK_SCREEN1);
            bankCoachMarkActivity.setOnCoachmarkScreenSecondFragment();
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
        // The cast throws ClassCastException if this fragment is placed in any other activity.
        bankCoachMarkActivity = (BankCoachMarkActivity) mContext;
        mButtonNext = v.findViewById(R.id.btn_next);
        mButtonNext.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_COACH_MARK_SCREEN1,null);
    }
}
