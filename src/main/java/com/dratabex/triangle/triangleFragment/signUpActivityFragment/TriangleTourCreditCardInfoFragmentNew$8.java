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

/**
 * Handles the loyalty ID validation reply and counts the failures that reach the final branch.
 */
class TriangleTourCreditCardInfoFragmentNew$8 implements VolleyCallback {
    final TriangleTourCreditCardInfoFragmentNew outer;

    TriangleTourCreditCardInfoFragmentNew$8(TriangleTourCreditCardInfoFragmentNew triangleTourCreditCardInfoFragmentNew) {
        this.outer = triangleTourCreditCardInfoFragmentNew;
    }

    /**
     * lmsProfileId takes priority over validationStatus. A reply with neither, or malformed JSON,
     * does nothing beyond closing the dialog.
     */
    public void onSuccessResponse(String str, String str2) {
        this.outer.mAdvanceProgressDialog.dismiss();
        try {
            JSONObject jSONObject = new JSONObject(str);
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

    public void onFailureResponse(String str, int i) {
        this.outer.mAdvanceProgressDialog.dismiss();
        if (i == 30) {
            CommonMethods.getInstance().showErrorHandleAlert(this.outer.mContext, str);
        } else if (CommonMethods.ValidateGigyaAuthorization(i)) {
            new AccountGetJWTService().getResponse(this.outer.mContext, null, null, new TriangleTourCreditCardInfoFragmentNew$8$1(this));
        } else if (401 == i || 403 == i) {
            new AccountGetJWTService().getResponse(this.outer.mContext, null, null, new TriangleTourCreditCardInfoFragmentNew$8$2(this));
        } else if (500 == i) {
            // Repeats the validation call directly, without a token refresh.
            this.outer.getCardValidateLoyaltyID();
        } else if (400 == i) {
            CommonMethods.getInstance().navigation(this.outer.getActivity());
        } else if (3 == i) {
            if (TriangleAppPreferences.getInstance().getRememberMeStatus()) {
                CommonMethods.getInstance().show403ErrorHandleAlert(this.outer.mContext, str, this.outer.getActivity(), i);
            } else {
                CommonMethods.getInstance().navigateToHybrisSignInScreen(this.outer.getActivity(), "");
            }
        } else if (2 == i) {
            CommonMethods.getInstance().showCarouselHybrisSignIn(this.outer.getActivity(), "");
        } else if (i == 5 || 501 == i || 502 == i || 503 == i) {
            CommonMethods.getInstance().show500SeriesErrorHandleAlertAndMove(this.outer.mContext, str, this.outer.getActivity(), i);
        } else {
            TriangleTourCreditCardInfoFragmentNew fragment = this.outer;
            // Only codes matched by no earlier branch are counted. Failures 1 to 3 show the server
            // message. The fourth and every later one locks the fields and shows the locked
            // account text. The counter returns to 0 when the disable timer finishes while the
            // screen is visible.
            fragment.mLoginAttemptCounter = fragment.mLoginAttemptCounter + 1;
            if (this.outer.mLoginAttemptCounter < 4) {
                this.outer.alertDialogToDissplay("", str, this.outer.getActivity(), false);
                return;
            }
            // Too many failed attempts: lock the input fields
            this.outer.enableDisableEditText(false);
            this.outer.alertDialogToDissplay("", this.outer.getActivity().getString(R.string.locked_account_txt), this.outer.getActivity(), true);
            // The lock time is saved so that initUI keeps a rebuilt screen locked; the timer unlocks it.
            TriangleAppPreferences.getInstance().SavingLoyaltyCardLookupScreenLockTime(new Date().getTime());
            TriangleTourCreditCardInfoFragmentNew.startTimer();
        }
    }
}
