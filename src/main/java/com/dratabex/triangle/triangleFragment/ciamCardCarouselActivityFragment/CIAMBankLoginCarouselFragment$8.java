/*
 * Callback for the MAS bank credential check. Success marks the default login screen and saves or
 * clears the remembered username according to the remember-me box. It then stores the result
 * string as the bank login username, resets the attempt counter to 0 and calls retrieveProfileMAS.
 * Failure keeps the text on the fragment and posts the error handling to the fragment's handler.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class CIAMBankLoginCarouselFragment$8 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$8(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onSuccessResponse(String result, String result1) {
        TriangleAppPreferences.getInstance().setDefaultLoginScreen(true);
        if (this.this$0.cb_login_remember_me_CrimsonAdvanceCheckBox.isChecked()) {
            TriangleAppPreferences.getInstance().setRememberUsernameScreenBankStatus(true);
            TriangleAppPreferences.getInstance().setRememberUserNameBank(this.this$0.mUserName);
        } else {
            TriangleAppPreferences.getInstance().setRememberUsernameScreenBankStatus(false);
            // Blanked rather than left alone, so a name remembered from an earlier login does not
            // survive a login with the box unticked.
            TriangleAppPreferences.getInstance().setRememberUserNameBank("");
        }
        TriangleAppPreferences.getInstance().setLoginUserNameBank(result);
        this.this$0.mLoginAttemptCounter = 0;
        this.this$0.retrieveProfileMAS();
    }

    public void onFailureResponse(String failureResponse, int statusCode) {
        this.this$0.failureResponse = failureResponse;
        // Posting through the handler runs the dialog code on that handler's looper, not on the
        // thread that delivered the callback.
        this.this$0.handler.post(new CIAMBankLoginCarouselFragment$8$1(this, failureResponse, statusCode));
    }
}
