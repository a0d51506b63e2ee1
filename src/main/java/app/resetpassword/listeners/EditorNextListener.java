/*
 * Keyboard action listener that hands the field's current text to a callback on the Next action.
 */
package app.resetpassword.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import functions.OneArgFunction;

public final class EditorNextListener implements TextView.OnEditorActionListener {
    public final OneArgFunction callback;
    public final EditText editText;
    public EditorNextListener(EditText editText, OneArgFunction oneArgFunction) {
        callback = oneArgFunction;
        this.editText = editText;
    }

    @Override 
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false.
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        }
        // Text is read from the stored field, even if the event came from another view.
        String text = editText.getText().toString();
        callback.invoke(text);
        // Returning true consumes Next, so the TextView's default move of focus to the next field
        // does not happen.
        return true;
    }
}
