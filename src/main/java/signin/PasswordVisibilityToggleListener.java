/*
 * Toggles whether the password field shows its text, using the caption's current text as the
 * state: the first label means the text is shown and the second means it is masked. Each click
 * hides the keyboard, swaps the caption to the other label and its icon, and switches the
 * transformation method to match.
 */
package signin;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import loginform.LoginFormBinding;

import ca.renlerix.retail.common.presentation.widget.CtcTextInputEditText;

import kotlin.text.StringsKt;

import app.util2.KeyboardUtils;

public final class PasswordVisibilityToggleListener implements View.OnClickListener {
    public final BaseSignInFragment fragment;

    public PasswordVisibilityToggleListener(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        View view2 = this.fragment.getView();
        if (view2 != null) {
            KeyboardUtils.hideKeyboard(view2);
        }
        LoginFormBinding screenBinding = this.fragment.getLoginFormBinding();
        CtcTextInputEditText ctcTextInputEditText = screenBinding.inputField;
        TextView textView = screenBinding.captionText;
        String string = this.fragment.getString(2132019862);
        // Compared case-insensitively, so a caption that differs only in case still counts as a
        // match.
        if (StringsKt.equals(textView.getText().toString(), string, true)) {
            z = true;
        } else {
            z = false;
        }
        // The caption matches the first label, so the text is masked and the caption and icon
        // change to the second label's.
        if (z) {
            textView.setText(this.fragment.getString(2132019863));
            ctcTextInputEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            textView.setCompoundDrawablesWithIntrinsicBounds(2131231835, 0, 0, 0);
            if (ctcTextInputEditText.length() > 0) {
                // Puts the cursor back at the end of the text after the change. This is skipped
                // when the field is empty.
                ctcTextInputEditText.setSelection(ctcTextInputEditText.length());
                return;
            }
            return;
        }
        String string2 = this.fragment.getString(2132019863);
        // If the caption matches neither label, nothing changes on this click.
        if (StringsKt.equals(textView.getText().toString(), string2, true)) {
            textView.setText(this.fragment.getString(2132019862));
            ctcTextInputEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            textView.setCompoundDrawablesWithIntrinsicBounds(2131231837, 0, 0, 0);
            if (ctcTextInputEditText.length() > 0) {
                ctcTextInputEditText.setSelection(ctcTextInputEditText.length());
            }
        }
    }
}
