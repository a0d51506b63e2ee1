/*
 * Handles the keyboard's Done action for a text field by asking the fragment to hide the keyboard
 * and reporting the event as consumed. Any other action id returns false, so the TextView's
 * default handling still runs.
 */
package app.cardactivation;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final BankCardActivationFragment fragment;

    public EditorActionListener(final BankCardActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.fragment.hideKeyboard();
            return true;
        }
        return false;
    }
}
