/*
 * Mirrors the view model's loading flag onto the sign-in screen. While the flag is true, the
 * window ignores touches, layout animation is removed and the loader is shown. When it is false,
 * the loader hides, touches come back and a new LayoutTransition is installed. In both cases the
 * username and password inputs are then enabled or disabled to the opposite of the flag.
 */
package app.bank.signin;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.bank.signin.BankSignInFragment;

public final class LoadingStateObserver implements Observer<Boolean> {
    public final BankSignInFragment fragment;

    public LoadingStateObserver(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        BankSignInFragment bankSignInFragment = this.fragment;
        // Unboxing here means a null value would throw before any view changes.
        boolean z = value;
        if (z) {
            // FLAG_NOT_TOUCHABLE must be cleared again in the other branch, or the
            // window stays untouchable.
            bankSignInFragment.requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // Removing the transition stops the form from animating while the loader appears.
            bankSignInFragment.binding.contentLayout.setLayoutTransition((LayoutTransition) null);
            bankSignInFragment.binding.loader.setVisibility(View.VISIBLE);
        } else {
            bankSignInFragment.binding.loader.setVisibility(View.GONE);
            bankSignInFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            // A new LayoutTransition has to be created because the loading branch set it to null,
            // so getLayoutTransition on the next line would otherwise return null.
            bankSignInFragment.binding.contentLayout.setLayoutTransition(new LayoutTransition());
            // CHANGING animates size changes within the form once loading ends.
            bankSignInFragment.binding.contentLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
        bankSignInFragment.binding.inputText.setEnabled(!z);
        bankSignInFragment.binding.passwordField.setEnabled(!z);
        // The password field and its inner EditText are disabled separately, so both the wrapper
        // and the text box stop taking input.
        bankSignInFragment.binding.passwordField.getEditText().setEnabled(!z);
    }
}
