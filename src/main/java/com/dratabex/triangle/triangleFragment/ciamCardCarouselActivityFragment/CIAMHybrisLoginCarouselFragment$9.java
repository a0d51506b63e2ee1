/*
 * Callback for the access-token request made with a Gigya JWT, which it keeps in val$jwtToken for
 * retries and the profile fetch. On success it reads the "token" field into
 * CommonMethods.CDS_TOKEN, calls onceUserAuthenticated, and then calls fetchProfileDetails with
 * the same JWT. On failure it uses responceCode to decide whether to get a new JWT, retry the
 * exchange, or dismiss the dialog and show the matching alert.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;

import org.json.JSONException;
import org.json.JSONObject;

class CIAMHybrisLoginCarouselFragment$9 implements VolleyCallback {
    final CIAMHybrisLoginCarouselFragment this$0;
    /**
     * The JWT captured when the request was built; it is reused as-is for retries and for the
     * profile request.
     */
    final String val$jwtToken;

    CIAMHybrisLoginCarouselFragment$9(CIAMHybrisLoginCarouselFragment this$0, String str) {
        this.this$0 = this$0;
        this.val$jwtToken = str;
    }

    @Override // com.dratabex.triangle.triangleInterface.VolleyCallback
    public void onSuccessResponse(String result, String animation) {
        try {
            FirebaseAnalyticsUtil.setScreenFragmentName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_SERVICE, null);
            FirebaseAnalyticsUtil.logEventForEventName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_CIAM_LOYALTY_SIGN_IN_ACCESS_TOKEN_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_ACCESS_TOKEN_200);
            JSONObject objJson = new JSONObject(result);
            String getAuthTokenKeyOnceLoggedIn = objJson.getString("token");
            // CDS_TOKEN is set before onceUserAuthenticated and fetchProfileDetails, so both run
            // after the token is stored.
            CommonMethods.CDS_TOKEN = getAuthTokenKeyOnceLoggedIn;
            this.this$0.onceUserAuthenticated();
            this.this$0.fetchProfileDetails(this.val$jwtToken);
        } catch (JSONException e) {
            // A body without a "token" string ends here: the dialog is dismissed and no further step runs.
            e.printStackTrace();
            this.this$0.mAdvanceProgressDialog.dismiss();
        }
    }

    @Override // com.dratabex.triangle.triangleInterface.VolleyCallback
    public void onFailureResponse(String errorCode, int responceCode) {
        // This check comes first, so any code it accepts gets a fresh JWT even if it would also
        // match a later branch.
        if (CommonMethods.ValidateGigyaAuthorization(responceCode)) {
            this.this$0.customerSignInGigyaGetJWT();
        } else if (responceCode == 500) {
            // A 500 resends the exchange with the same JWT. Each further 500 sends it again.
            this.this$0.getAccessToken(this.val$jwtToken);
        } else if (responceCode == 401 || responceCode == 403) {
            // A 401 or 403 gets a new JWT instead of reusing the old one.
            this.this$0.customerSignInGigyaGetJWT();
        } else if (responceCode == 3) {
            this.this$0.mAdvanceProgressDialog.dismiss();
            CommonMethods.getInstance().showErrorEmailAlert(this.this$0.mContext, errorCode, responceCode);
        } else if (responceCode == 2) {
            // Code 2 only closes the dialog and shows no alert.
            this.this$0.mAdvanceProgressDialog.dismiss();
        } else if (responceCode == 5 || responceCode == 501 || responceCode == 502 || responceCode == 503) {
            this.this$0.mAdvanceProgressDialog.dismiss();
            CommonMethods.getInstance().show500SeriesErrorHandleAlert(this.this$0.mContext, errorCode, this.this$0.getActivity(), responceCode);
        } else {
            this.this$0.mAdvanceProgressDialog.dismiss();
            CommonMethods.getInstance().accessTokenErrorHandle(this.this$0.mContext, responceCode, errorCode);
        }
    }
}
