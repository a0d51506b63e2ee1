/*
 * Handles the reply to the loyalty ID validation request. Success closes the progress dialog and
 * sends the reply down one of two paths. An lmsProfileId leads to the personal information
 * request; otherwise a validationStatus is logged to analytics and passed to
 * CIAMValidateLoyaltyFlowDecider. Failure codes are matched in a fixed order: token errors fetch a
 * new token and retry, 500 retries at once, and unmatched codes feed an attempt counter. On the
 * fourth counted failure the fields are locked, the lock time is saved and the class's timer is
 * started.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.AccountGetJWTService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import java.util.Date;
import org.json.JSONException;
import org.json.JSONObject;

class TriangleTourCreditCardInfoFragmentNew$8 implements VolleyCallback {
    final TriangleTourCreditCardInfoFragmentNew outer;

    TriangleTourCreditCardInfoFragmentNew$8(TriangleTourCreditCardInfoFragmentNew triangleTourCreditCardInfoFragmentNew) {
        this.outer = triangleTourCreditCardInfoFragmentNew;
    }

    public void onSuccessResponse(String result, String rawCookies) {
        this.outer.mAdvanceProgressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(result);
            // lmsProfileId is checked first, so a reply with both keys never logs or uses
            // validationStatus. A reply with neither key, or invalid JSON, ends with only the
            // dialog closed.
            if (jSONObject.has("lmsProfileId")) {
                this.outer.makeGetPersonalInformationApiCall(jSONObject.getString("lmsProfileId"));
            } else if (jSONObject.has("validationStatus")) {
                FirebaseAnalyticsUtil.logEventForEventName(this.outer.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_VALIDATE_LOYALTY_ID, jSONObject.getString("validationStatus"), FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CIAM_VALIDATE_CARD);
                this.outer.CIAMValidateLoyaltyFlowDecider(jSONObject.getString("validationStatus"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onFailureResponse(String errorCode, int errorStatus) {
        // The dialog is closed once, before branching, so every failure branch below, including
        // the 500 retry, runs after it has been dismissed here.
        this.outer.mAdvanceProgressDialog.dismiss();
        if (errorStatus == 30) {
            CommonMethods.getInstance().showErrorHandleAlert(this.outer.mContext, errorCode);
        } else if (CommonMethods.ValidateGigyaAuthorization(errorStatus)) {
            new AccountGetJWTService().getResponse(this.outer.mContext, null, null, new TriangleTourCreditCardInfoFragmentNew$8$1(this));
        } else if (401 == errorStatus || 403 == errorStatus) {
            new AccountGetJWTService().getResponse(this.outer.mContext, null, null, new TriangleTourCreditCardInfoFragmentNew$8$2(this));
        } else if (500 == errorStatus) {
            // Status 500 calls getCardValidateLoyaltyID again at once and leaves
            // mLoginAttemptCounter unchanged.
            this.outer.getCardValidateLoyaltyID();
        } else if (400 == errorStatus) {
            CommonMethods.getInstance().navigation(this.outer.getActivity());
        } else if (3 == errorStatus) {
            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                CommonMethods.getInstance().show403ErrorHandleAlert(this.outer.mContext, errorCode, this.outer.getActivity(), errorStatus);
            } else {
                CommonMethods.getInstance().navigateToHybrisSignInScreen(this.outer.getActivity(), "");
            }
        } else if (2 == errorStatus) {
            CommonMethods.getInstance().showCarouselHybrisSignIn(this.outer.getActivity(), "");
        } else if (errorStatus == 5 || 501 == errorStatus || 502 == errorStatus || 503 == errorStatus) {
            CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(this.outer.mContext, errorCode, this.outer.getActivity(), errorStatus);
        } else {
            TriangleTourCreditCardInfoFragmentNew fragment = this.outer;
            // Only codes matched by no earlier branch are counted. Failures 1 to 3 show the server
            // message. The fourth and every later one locks the fields and shows the locked
            // account text. The counter returns to 0 when the disable timer finishes while the
            // screen is visible.
            fragment.mLoginAttemptCounter = fragment.mLoginAttemptCounter + 1;
            if (this.outer.mLoginAttemptCounter < 4) {
                this.outer.alertDialogToDissplay("", errorCode, this.outer.getActivity(), false);
                // Returning here keeps the first three failures from reaching the lock steps
                // below; for example, a counter going from 2 to 3 only shows errorCode.
                return;
            }
            // Too many failed attempts: lock the input fields
            this.outer.enableDisableEditText(false);
            this.outer.alertDialogToDissplay("", this.outer.getActivity().getString(R.string.locked_account_txt), this.outer.getActivity(), true);
            // The lock time is saved so that initUI keeps a rebuilt screen locked; the timer unlocks it.
            TriangleAppPreferences.getInstance().SavingLoyaltyCardLookupScreenLockTime(new Date().getTime());
            // startTimer is called on the class, not on this fragment instance.
            TriangleTourCreditCardInfoFragmentNew.startTimer();
        }
    }
}
