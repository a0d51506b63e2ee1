/*
 * On click, takes the password edit text and its visibility text view from the password step
 * binding captured at construction, and passes both to the fragment's togglePasswordVisibility,
 * which does the work. Because the binding is held alongside the fragment, the listener acts on
 * that step's fields rather than on the fragment's own binding.
 */
package app.createid.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;
import app.ui.PasswordStepBinding;

public final class PasswordToggleClickListener implements View.OnClickListener {
    public final CoreCreateIdFragment fragment;
    public final PasswordStepBinding passwordFields;

    public PasswordToggleClickListener(CoreCreateIdFragment coreCreateIdFragment, PasswordStepBinding passwordStepBinding) {
        this.fragment = coreCreateIdFragment;
        this.passwordFields = passwordStepBinding;
    }

    @Override
    public final void onClick(View view) {
        CoreCreateIdFragment fragment = this.fragment;
        PasswordStepBinding passwordFields = this.passwordFields;
        final EditText passwordEditText = passwordFields.passwordInput.getPasswordEditText();
        final TextView textView = passwordFields.passwordInput.getPasswordVisibleTextView();
        fragment.togglePasswordVisibility(passwordEditText, textView);
    }
}
