/*
 * Handles a tap on the login continue control of TriangleCardsFragment. It logs a sign-in continue
 * analytics event, turns the remember-me preference off, and then signs out through CommonMethods
 * using the fragment's host activity, in that order.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

/**
 * login continue action
 */
class TriangleCardsFragment$9 implements View.OnClickListener {
    /**
     * Fragment whose activity is handed to the sign-out call; it is set once by the constructor.
     */
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$9(TriangleCardsFragment cardsFragment) {
        fragment = cardsFragment;
    }

    @Override
    public void onClick(View view) {


        // calling logEvent to complete custom event on FireBase
        FirebaseAnalyticsUtil.logEventForEventName(
                CTFSApplication.getInstance().getActivityContext(),
                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CTB_CREDIT_SIGN_IN_ITEM_ID,
                FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CTB_CREDIT_SIGN_IN_CONTINUE,
                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CTB_CREDIT_SIGN_IN);

        // Remember-me is switched off before the sign-out runs, so it is already false when the
        // sign-out starts.
        TriangleAppPreferences.getInstance().setRememberMeStatus(false);

        CommonMethods.getInstance();
        CommonMethods.HybrisSignout(fragment.getActivity());

    }
}
