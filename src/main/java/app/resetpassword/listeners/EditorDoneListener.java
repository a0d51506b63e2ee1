/*
 * Keyboard action listener that hands the field's current text to a callback when the Done action
 * fires.
 */
package app.resetpassword.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import functions.OneArgFunction;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final OneArgFunction callback;
    public final EditText editText;
    public EditorDoneListener(EditText editText, OneArgFunction oneArgFunction) {
        callback = oneArgFunction;
        this.editText = editText;
    }

    @Override 
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so default handling still
        // runs.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // Text comes from the stored field, not from the textView argument passed by the
        // framework.
        String text = editText.getText().toString();
        callback.invoke(text);
        // True marks the Done action as consumed, so default handling does not run.
        return true;
    }
}
