/*
 * Reacts to the fingerprint prompt on the bank login screen. On success it closes the prompt,
 * shows the success icon and text, and loads the stored bank username and the password returned by
 * the callback into the fragment. In enrollment mode it clears the flag and then either starts a
 * Gigya session with the current MAS user's access token or calls showSITBO. Otherwise it marks
 * the login as fingerprint-based and validates the credentials through MAS.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.ca.mas.foundation.MASUser;
import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleInterface.FingerPrintCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class CIAMBankLoginCarouselFragment$3 implements FingerPrintCallback {
    final CIAMBankLoginCarouselFragment this$0;

    CIAMBankLoginCarouselFragment$3(CIAMBankLoginCarouselFragment this$0) {
        this.this$0 = this$0;
    }

    public void onAuthenticationSuccess(String password) {
        this.this$0.mFingerPrintAuthOpenDialog.dismiss();
        this.this$0.ivFingerAuth.setImageResource(R.drawable.ic_fingerprint_success);
        this.this$0.fingerprint_status_TextView.setText("Fingerprint recognized");
        this.this$0.mUserName = TriangleAppPreferences.getInstance().getLoginUserNameBank();
        this.this$0.mPassword = password;
        if (this.this$0.fingerPrintEnrollment) {
            // Cleared before branching, so the next success is treated as a login rather than
            // another enrollment.
            this.this$0.fingerPrintEnrollment = false;
            // The DefaultCreditCardHavingLoaylty flag decides the path: true goes straight to the
            // session, false goes to showSITBO.
            if (this.this$0.DefaultCreditCardHavingLoaylty) {
                this.this$0.createGigyaSession(MASUser.getCurrentUser().getAccessToken());
            } else {
                this.this$0.showSITBO();
            }
        } else {
            // This static flag on CommonMethods stays set after the handler returns and is visible
            // to other code.
            CommonMethods.BANK_LoginViaFingerprint = true;
            this.this$0.validateBankingCredentialsbyMAS();
        }
    }

    public void onAuthenticationFail(String errString) {
        // The exhausted-attempts text, compared without case, hands over to
        // initNewFingerPrintOnceFailed instead of showing the error.
        if (errString.equalsIgnoreCase(this.this$0.getResources().getString(R.string.fp_message_exhausted))) {
            this.this$0.initNewFingerPrintOnceFailed();
            return;
        }
        this.this$0.ivFingerAuth.setImageResource(R.drawable.ic_fingerprint_error);
        this.this$0.fingerprint_status_TextView.setText(errString);
    }
}
