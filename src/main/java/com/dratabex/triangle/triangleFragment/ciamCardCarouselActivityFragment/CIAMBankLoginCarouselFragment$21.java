/*
 * Receives the reply to the Gigya JWT request made after sign-in. With error code 0 it reads
 * id_token, using an empty string if it is absent. It persists the token in preferences and
 * publishes it through the static CIAMCommonHeader.GIGYA_TOKEN. It then passes the token to
 * fetchProfileDetails, which continues the sign-in. A failed call logs the bank out, closes the
 * progress dialog, logs an analytics error and shows an alert.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.triangleInterface.GigyaJWTCallBack;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.gigya.socialize.GSResponse;

class CIAMBankLoginCarouselFragment$21 implements GigyaJWTCallBack {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$21(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onSuccessResponse(GSResponse response) {
        try {
            // Only error code 0 moves on; any other code returns with the screen left as it is.
            if (response.getErrorCode() == 0) {
                String jwtToken = response.getString("id_token", "");
                TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(jwtToken);
                // GIGYA_TOKEN is a static field, so every reader of CIAMCommonHeader sees this
                // token from now on.
                CIAMCommonHeader.GIGYA_TOKEN = jwtToken;
                this.this$0.fetchProfileDetails(jwtToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onFailureResponse(GSResponse response, int statusCode) {
        CommonMethods.MASBanklogout();
        this.this$0.dismissProgressDialog();
        FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_GET_JWT, FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_GEN22, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_BANK_IDP_SIGN_IN_ERROR);
        // The alert text comes from a resource id written as a raw number.
        String errorResponse = this.this$0.getResources().getString(2131755614);
        CommonMethods.getInstance().showErrorHandleAlert(this.this$0.mContext, errorResponse);
    }
}
