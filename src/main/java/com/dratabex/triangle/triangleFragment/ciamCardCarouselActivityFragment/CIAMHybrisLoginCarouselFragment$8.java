/*
 * Handles the Gigya JWT response. On success it stores id_token in persistent preferences and in
 * CIAMCommonHeader.GIGYA_TOKEN, then asks getAccessToken to exchange it. On failure it dismisses
 * the progress dialog and shows either a change-password alert for 403100 or the common sign-in
 * error handling.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.utils.CIAMCommonHeader;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

class CIAMHybrisLoginCarouselFragment$8 implements GSResponseListener {
    final CIAMHybrisLoginCarouselFragment this$0;

    CIAMHybrisLoginCarouselFragment$8(CIAMHybrisLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onGSResponse(String _method, GSResponse response, Object arg2) {
        try {
            if (response.getErrorCode() == 0) {
                // A missing id_token becomes an empty string and is still stored and passed on.
                String idToken = response.getString("id_token", "");
                TriangleAppPreferences.getInstance().setPersistGigyaJwtToken(idToken);
                CIAMCommonHeader.GIGYA_TOKEN = idToken;
                // The dialog stays open because getAccessToken continues the sign-in chain.
                this.this$0.getAccessToken(idToken);
            } else if (response.getErrorCode() == 403100) {
                this.this$0.mAdvanceProgressDialog.dismiss();
                // The alert text comes from a string resource identified by its numeric id.
                CommonMethods.getInstance().showChangePasswordAlert(this.this$0.mContext, this.this$0.getResources().getString(2131755034), response.getErrorCode());
            } else {
                this.this$0.mAdvanceProgressDialog.dismiss();
                CommonMethods.getInstance().signInErrorHandle(this.this$0.mContext, response.getErrorCode(), response.getErrorMessage(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_GET_JWT, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_CIAM_COMMON_API);
            }
        } catch (Exception e) {
            // Any exception closes the dialog so the screen does not stay blocked.
            this.this$0.mAdvanceProgressDialog.dismiss();
            e.printStackTrace();
        }
    }
}
