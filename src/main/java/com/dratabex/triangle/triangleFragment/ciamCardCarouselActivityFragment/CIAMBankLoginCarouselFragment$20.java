/*
 * Handles the reply to the bank sign-in request. On success it logs analytics events. It then
 * reads the session token, session secret and UID from the JSON body and stores the UID. Next it
 * installs a GSSession on the GSAPI singleton and hands off to the fragment's
 * customerSignInGigyaGetJWT step. An empty token or secret, or any exception while parsing, ends
 * the same way as a failed call: MASBanklogout, the progress dialog is dismissed, a bank sign-in
 * error event is logged and the error_msg_for_gigya alert is shown.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSSession;

import org.json.JSONObject;

class CIAMBankLoginCarouselFragment$20 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$20(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    /**
     * Only the first string is read; result1 is not used.
     */
    public void onSuccessResponse(String result, String result1) {
        try {
            this.this$0.firebaseEvents();
            FirebaseAnalyticsUtil.setScreenFragmentName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_IDP_BANK_SIGNIN_SUCCESSFUL_SIGNIN, null);
            FirebaseAnalyticsUtil.logEventForEventName(this.this$0.getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_IDP_BANK_SIGNIN_200, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_IDP_BANK_SIGNIN_200, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_IDP_BANK_SIGNIN_200);
            JSONObject response = new JSONObject(result);
            // getJSONObject and getString throw when sessionInfo, sessionToken, sessionSecret or
            // UID is missing, and the catch below turns that into the failure path.
            String SessionToken = response.getJSONObject("sessionInfo").getString("sessionToken");
            String SessionSecret = response.getJSONObject("sessionInfo").getString("sessionSecret");
            String UID = response.getString("UID");
            // The UID is saved before the emptiness check, so it stays stored even when the
            // session is then rejected.
            TriangleAppPreferences.getInstance().setGigyaUID(UID);
            // Both values must be non-empty. For example, a 12-character token with an empty
            // secret skips the session and falls through to the error steps below.
            if (SessionToken.length() > 0 && SessionSecret.length() > 0) {
                GSAPI.getInstance().setSession(new GSSession(SessionToken, SessionSecret));
                this.this$0.customerSignInGigyaGetJWT();
                // Returning here keeps the error steps from running once the JWT request has
                // started.
                return;
            }
            CommonMethods.MASBanklogout();
            this.this$0.dismissProgressDialog();
            FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_TRIANGLE_ID, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_GEN22, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_BANK_IDP_SIGN_IN_ERROR);
            CommonMethods.getInstance().showErrorHandleAlert(this.this$0.mContext, this.this$0.getResources().getString(R.string.error_msg_for_gigya));
        } catch (Exception e) {
            e.printStackTrace();
            // Status 0 stands for a local parse failure. onFailureResponse ignores both of its
            // arguments, so only the side effects matter.
            onFailureResponse(result, 0);
        }
    }

    public void onFailureResponse(String failureResponse, int statusCode) {
        CommonMethods.MASBanklogout();
        this.this$0.dismissProgressDialog();
        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_CDS_TRIANGLE_ID, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_GEN22, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_BANK_IDP_SIGN_IN_ERROR);
        CommonMethods.getInstance().showErrorHandleAlert(this.this$0.mContext, this.this$0.getResources().getString(R.string.error_msg_for_gigya));
    }
}
