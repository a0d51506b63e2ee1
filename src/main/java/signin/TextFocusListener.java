/*
 * When focus is lost and the input field's text is non-empty, fetches the fragment's
 * SignInViewModel.
 */
package signin;

import android.view.View;

public final class TextFocusListener implements View.OnFocusChangeListener {
    public final BaseSignInFragment fragment;

    public TextFocusListener(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // String.valueOf turns null text into the four-character string "null", which counts as
        // non-empty in the check below.
        String valueOf = String.valueOf(this.fragment.getLoginFormBinding().inputField.getText());
        if (!z && valueOf.length() > 0) {
            SignInViewModel signInViewModel = (SignInViewModel) this.fragment.getViewModel();
        }
    }
}
