/*
 * Click listener that only logs the remember-username button event to Firebase Analytics, passing
 * the fragment's activity as context; it changes no fragment state.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;

import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

    class TriangleCardsFragment$4 implements View.OnClickListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$4(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(final View view) {
        FirebaseAnalyticsUtil.logEvent(fragment.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_ACCOUNT_REMEMBER_USERNAME, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_ACCOUNT_REMEMBER_USERNAME);
    }
}
