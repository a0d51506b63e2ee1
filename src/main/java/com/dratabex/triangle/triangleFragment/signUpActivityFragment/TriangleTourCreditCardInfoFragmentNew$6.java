/*
 * Handles the reply to a card lookup request from the credit card sign-up screen. On success the
 * outer fragment's progress dialog is closed and the JSON reply picks one of two paths. A reply
 * carrying loyaltyCardNumber stores that number on the fragment and moves on to
 * getCardValidateLoyaltyID. Any other reply opens the add reward card screen through
 * signUpActivity. On failure the status code picks a branch: a token refresh, a repeat lookup, a
 * sign-in screen or an alert.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.os.Bundle;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class TriangleTourCreditCardInfoFragmentNew$6 implements VolleyCallback {
    final TriangleTourCreditCardInfoFragmentNew outer;

    TriangleTourCreditCardInfoFragmentNew$6(TriangleTourCreditCardInfoFragmentNew triangleTourCreditCardInfoFragmentNew) {
        this.outer = triangleTourCreditCardInfoFragmentNew;
    }

    /**
     * The dialog flag and dialog are reset before parsing. Malformed JSON therefore still closes
     * the dialog but leads nowhere.
     */
    public void onSuccessResponse(String result, String rawCookies) {
        this.outer.mAdvanceProgressDialogShowing = false;
        this.outer.mAdvanceProgressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(result);
            // isOmpOmr is set false on this path, while the bundle below passes it as true, so the
            // two paths leave opposite values for the next step.
            if (jSONObject.has("loyaltyCardNumber")) {
                this.outer.loyaltyNumber = jSONObject.getString("loyaltyCardNumber");
                this.outer.isOmpOmr = false;
                this.outer.getCardValidateLoyaltyID();
                return;
            }
            // Reached for any valid JSON object without loyaltyCardNumber, including an empty one
            // "{}".
            Bundle bundle = new Bundle();
            bundle.putBoolean("isCreditCardFlow", true);
            bundle.putBoolean("isECommUser", this.outer.isECommUser);
            bundle.putBoolean("isOmpOmr", true);
            this.outer.signUpActivity.setTriangleAddRewardCardFragmentNewBackStackEnable(bundle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The analytics event is logged before branching, so each failure is counted once, whichever
     * branch follows.
     */
    public void onFailureResponse(String errorCode, int errorStatus) {
        FirebaseAnalyticsUtil.logEvent(this.outer.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CONTINUE, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_CREDIT_CARD_LOOKUP_ERROR);
        if (40400 == errorStatus) {
            this.outer.mAdvanceProgressDialog.dismiss();
            this.outer.mAdvanceProgressDialogShowing = false;
            this.outer.showAlert(errorCode);
        } else if (401 == errorStatus || 403 == errorStatus) {
            // For 401 or 403 the progress dialog and its flag are left as they are while a new
            // token is fetched, and TriangleTourCreditCardInfoFragmentNew$6$1 receives that
            // result.
            new AccountGetJWTService().getResponse(this.outer.mContext, null, null, new TriangleTourCreditCardInfoFragmentNew$6$1(this));
        } else if (500 == errorStatus) {
            this.outer.mAdvanceProgressDialog.dismiss();
            // For 500 the dialog is closed but mAdvanceProgressDialogShowing is not reset here,
            // and the lookup is sent again through getLoyaltyCardLookUpService.
            this.outer.getLoyaltyCardLookUpService();
        } else if (3 == errorStatus) {
            this.outer.mAdvanceProgressDialog.dismiss();
            // For status 3 the saved remember-me setting decides: with it on an alert is shown,
            // and with it off the user is sent to the sign-in screen.
            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                CommonMethods.getInstance().show403ErrorHandleAlert(this.outer.mContext, errorCode, this.outer.getActivity(), errorStatus);
            } else {
                CommonMethods.getInstance().navigateToHybrisSignInScreen(this.outer.getActivity(), "");
            }
        } else if (2 == errorStatus) {
            this.outer.mAdvanceProgressDialog.dismiss();
            this.outer.mAdvanceProgressDialogShowing = false;
            CommonMethods.getInstance().showCarouselHybrisSignIn(this.outer.getActivity(), "");
        } else if (5 == errorStatus || 501 == errorStatus || 502 == errorStatus || 503 == errorStatus) {
            this.outer.mAdvanceProgressDialog.dismiss();
            this.outer.mAdvanceProgressDialogShowing = false;
            CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(this.outer.mContext, errorCode, this.outer.getActivity(), errorStatus);
        } else {
            this.outer.mAdvanceProgressDialog.dismiss();
            this.outer.mAdvanceProgressDialogShowing = false;
            this.outer.showAlert(errorCode);
        }
    }
}
