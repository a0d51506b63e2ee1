/*
 * Handles the Gigya response that is logged under the finalize-registration analytics IDs. A zero
 * error code records whether the account is verified and continues the sign-in with
 * customerSignInGigyaGetJWT. Codes 403100, 403101 and 403102 pass the regToken to a screen set on
 * ciamCardCarouselActivity, and any other code goes to signInErrorHandle.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;

class CIAMHybrisLoginCarouselFragment$5 implements GSResponseListener {
    final CIAMHybrisLoginCarouselFragment this$0;

    CIAMHybrisLoginCarouselFragment$5(CIAMHybrisLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onGSResponse(String _method, GSResponse response, Object arg2) {
        try {
            // Only the success branch leaves mAdvanceProgressDialog open, because the sign-in
            // chain goes on from there.
            if (response.getErrorCode() == 0) {
                this.this$0.isEmailVerified = response.getBool("isVerified", false);
                this.this$0.customerSignInGigyaGetJWT();
            } else if (response.getErrorCode() == 403100) {
                this.this$0.mAdvanceProgressDialog.dismiss();
                // A missing regToken comes back as an empty string rather than null.
                String _rgt = response.getString("regToken", "");
                this.this$0.ciamCardCarouselActivity.showGigyaPasswordChangeScreenSet(_rgt);
            } else if (response.getErrorCode() == 403101 || response.getErrorCode() == 403102) {
                this.this$0.mAdvanceProgressDialog.dismiss();
                String _rgt2 = response.getString("regToken", "");
                // Only this two-factor branch copies the token into regt; the password-change
                // branch does not.
                this.this$0.regt = _rgt2;
                this.this$0.ciamCardCarouselActivity.showCIAMTFAScreenset(_rgt2);
            } else {
                this.this$0.mAdvanceProgressDialog.dismiss();
                CommonMethods.getInstance().signInErrorHandle(this.this$0.mContext, response.getErrorCode(), response.getErrorMessage(), FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_GIGYA_API_ACCOUNTS_FINALZE_REGISTRATION, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_NAME_GIGYA_TFA_FINALIZE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
