/*
 * Handles the profile reply that finishes bank sign-in. On success it first closes the progress
 * dialog and calls FireBaseTokenPost. When the JSON profile has a loyalty entry, it stores the
 * email as the last login email. It then opens the coach-mark screen or the account screen,
 * depending on the fragment's DisplayCoachMarkScreen flag. On failure it runs MASBanklogout, logs
 * a profile error event and shows the error_msg_for_triangle alert.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

import org.json.JSONException;
import org.json.JSONObject;

class CIAMBankLoginCarouselFragment$22 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$22(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onSuccessResponse(String result, String result1) {
        try {
            // Dismissed first, so the dialog is gone whichever branch follows, including the parse
            // error below.
            this.this$0.dismissProgressDialog();
            this.this$0.FireBaseTokenPost();
            JSONObject profileJsonReponse = new JSONObject(result);
            // A profile without loyalty leaves the user on the current screen with no error shown.
            if (profileJsonReponse.has("loyalty")) {
                // getString throws JSONException when email is absent, so navigation is skipped
                // even though loyalty exists.
                String emailId = profileJsonReponse.getString("email");
                TriangleAppPreferences.getInstance().setLastLoginEmaildID(emailId);
                if (this.this$0.DisplayCoachMarkScreen) {
                    this.this$0.showCoachMarkScreen();
                } else {
                    this.this$0.displayAccountScreen();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.this$0.dismissProgressDialog();
        }
    }

    public void onFailureResponse(String failureResponse, int statusCode) {
        this.this$0.dismissProgressDialog();
        CommonMethods.MASBanklogout();
        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_API_ACCOUNT_PROFILE, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_GEN22, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_BANK_IDP_SIGN_IN_ERROR);
        CommonMethods.getInstance().showErrorHandleAlert(this.this$0.mContext, this.this$0.getResources().getString(R.string.error_msg_for_triangle));
    }
}
