/*
 * Focus listener that passes the field's text to a callback each time the field loses focus;
 * gaining focus does nothing.
 */
package app.resetpassword.listeners;

import android.view.View;
import android.widget.EditText;

import functions.OneArgFunction;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final OneArgFunction callback;
    public final EditText editText;
    public EditTextFocusListener(EditText editText, OneArgFunction oneArgFunction) {
        callback = oneArgFunction;
        this.editText = editText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            String text = editText.getText().toString();
            // Runs on every focus loss, so an unchanged value is sent again each time.
            callback.invoke(text);
        }
    }
}
