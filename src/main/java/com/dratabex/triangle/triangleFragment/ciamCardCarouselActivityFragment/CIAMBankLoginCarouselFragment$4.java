/*
 * Handles a second fingerprint prompt with the same success steps as the other bank login prompt.
 * Here an enrollment success only clears the flag and stops, and every failure, exhausted attempts
 * included, just shows the error icon and text.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.FingerPrintCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class CIAMBankLoginCarouselFragment$4 implements FingerPrintCallback {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$4(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onAuthenticationSuccess(String password) {
        this.this$0.mFingerPrintAuthOpenDialog.dismiss();
        this.this$0.ivFingerAuth.setImageResource(R.drawable.ic_fingerprint_success);
        this.this$0.fingerprint_status_TextView.setText("Fingerprint recognized");
        this.this$0.mUserName = TriangleAppPreferences.getInstance().getLoginUserNameBank();
        this.this$0.mPassword = password;
        if (this.this$0.fingerPrintEnrollment) {
            this.this$0.fingerPrintEnrollment = false;
            // Enrollment ends with the username and password set on the fragment but no login
            // request and no session.
            return;
        }
        // Marks the login as fingerprint-based before validateBankingCredentialsbyMAS runs, so
        // that code can read the static flag.
        CommonMethods.BANK_LoginViaFingerprint = true;
        this.this$0.validateBankingCredentialsbyMAS();
    }

    public void onAuthenticationFail(String errString) {
        this.this$0.ivFingerAuth.setImageResource(R.drawable.ic_fingerprint_error);
        this.this$0.fingerprint_status_TextView.setText(errString);
    }
}
