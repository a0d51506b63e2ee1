/*
 * Runs on the fragment's handler after a failed bank login and picks the message to show. The
 * special case needs all three of: the touch-id box ticked, touchIdStatus true, and failure text
 * equal to error_msg_for_something_went_wrong. In that case it turns touch-id off in preferences
 * and on screen, then shows default_card_login_fail_msg. Every other failure counts the attempt
 * and shows the failure text, or bank_login_failure_attempt_message on the fourth counted attempt.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

class CIAMBankLoginCarouselFragment$8$1 implements Runnable {
    final CIAMBankLoginCarouselFragment$8 this$1;
    /**
     * The failure text and status code captured from the callback.
     */
    final String val$result;
    final int val$statusCode;

    CIAMBankLoginCarouselFragment$8$1(CIAMBankLoginCarouselFragment$8 this$1, String result, int statusCode) {
        this.this$1 = this$1;
        this.val$result = result;
        this.val$statusCode = statusCode;
    }

    public void run() {
        if (!this.this$1.this$0.login_touch_idCheckBox.isChecked() || !this.this$1.this$0.touchIdStatus || !this.val$result.equalsIgnoreCase(this.this$1.this$0.getActivity().getString(R.string.error_msg_for_something_went_wrong))) {
            this.this$1.this$0.dismissProgressDialog();
            // The counter goes up before the check. For example, at 3 this failure makes it 4 and
            // the attempt message is shown; at 5 or more the plain failure text returns.
            this.this$1.this$0.mLoginAttemptCounter = this.this$1.this$0.mLoginAttemptCounter + 1;
            // 878 is excluded from the repeated-failure message
            if (this.this$1.this$0.mLoginAttemptCounter != 4 || this.val$statusCode == 878) {
                this.this$1.this$0.showErrorDialogOnLoginFailure(this.val$result, this.val$statusCode);
            } else {
                String attemptMessage = this.this$1.this$0.getString(R.string.bank_login_failure_attempt_message);
                this.this$1.this$0.showErrorDialogOnLoginFailure(attemptMessage, this.val$statusCode);
            }
        } else {
            String toastMsg = this.this$1.this$0.getString(R.string.default_card_login_fail_msg);
            TriangleAppPreferences.getInstance().setTouchIdScreenBankStatus(false);
            this.this$1.this$0.login_touch_idCheckBox.setChecked(false);
            this.this$1.this$0.dismissProgressDialog();
            this.this$1.this$0.showErrorDialogOnLoginFailure(toastMsg, this.val$statusCode);
            // This branch also counts the attempt, but only after the dialog, so it never shows
            // the fourth-attempt message.
            this.this$1.this$0.mLoginAttemptCounter = this.this$1.this$0.mLoginAttemptCounter + 1;
        }
    }
}
