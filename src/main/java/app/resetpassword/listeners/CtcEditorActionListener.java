/*
 * Keyboard action listener that, on the Go action, reads the current text of a given input field
 * and hands it to a callback.
 */
package app.resetpassword.listeners;

import signin.ButtonRefreshLambda;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;

public final class CtcEditorActionListener implements TextView.OnEditorActionListener {
    public final ButtonRefreshLambda callBackScope;
    public final CtcTextInputEditText editText;
    public CtcEditorActionListener(ButtonRefreshLambda buttonRefreshLambda, CtcTextInputEditText ctcTextInputEditText) {
        callBackScope = buttonRefreshLambda;
        editText = ctcTextInputEditText;
    }

    @Override 
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false and fall through to default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_GO) {
            return false;
        }
        // Reads the stored field rather than the textView argument, so the text sent may come from
        // a different view than the one that fired.
        String text = editText.getText().toString();
        callBackScope.invoke(text);
        // Returning true consumes Go, so default handling does not run.
        return true;
    }
}
