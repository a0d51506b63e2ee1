/*
 * Callback for the token request made when loyalty validation fails with 401 or 403. It behaves
 * the same as TriangleTourCreditCardInfoFragmentNew$8$1: success retries getCardValidateLoyaltyID,
 * and failure hands the fragment's activity to CommonMethods.navigation.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

class TriangleTourCreditCardInfoFragmentNew$8$2 implements VolleyCallback {
    final TriangleTourCreditCardInfoFragmentNew$8 parent;

    TriangleTourCreditCardInfoFragmentNew$8$2(TriangleTourCreditCardInfoFragmentNew$8 parentCallback) {
        parent = parentCallback;
    }

    public void onSuccessResponse(String result, String rawCookies) {
        parent.outer.getCardValidateLoyaltyID();
    }

    public void onFailureResponse(String errorCode, int errorStatus) {
        CommonMethods.getInstance().navigation(parent.outer.getActivity());
    }
}
