/*
 * Submits the one-time code when the keyboard's action key reports the done action, and lets every
 * other action fall through to default handling.
 */
package otp.widget;

import android.view.KeyEvent;
import android.widget.TextView;

public final class OtpEditorActionListener implements TextView.OnEditorActionListener {
    public final OtpCompleteAction submitAction;

    public OtpEditorActionListener(OtpCompleteAction otpCompleteAction) {
        this.submitAction = otpCompleteAction;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            this.submitAction.invoke();
            // Returning true marks the event as consumed.
            return true;
        }
        return false;
    }
}
