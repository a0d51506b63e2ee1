package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

/**
 * Runs after a token refresh on 401 or 403. Success repeats the card lookup; failure hands off to
 * CommonMethods.navigation.
 */
class TriangleTourCreditCardInfoFragmentNew$6$1 implements VolleyCallback {
    final TriangleTourCreditCardInfoFragmentNew$6 parent;

    TriangleTourCreditCardInfoFragmentNew$6$1(TriangleTourCreditCardInfoFragmentNew$6 parentCallback) {
        parent = parentCallback;
    }

    public void onSuccessResponse(String result, String rawCookies) {
        parent.outer.getLoyaltyCardLookUpService();
    }

    public void onFailureResponse(String errorCode, int errorStatus) {
        CommonMethods.getInstance().navigation(parent.outer.getActivity());
    }
}
