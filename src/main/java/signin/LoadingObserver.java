/*
 * Applies a loading flag to the sign-in screen. In the main app package the flag goes to
 * onRememberMeToggled instead. Otherwise it sets the window flag, disables both input fields while
 * loading, and shows or hides the loading layout to match.
 */
package signin;

import androidx.lifecycle.Observer;

import app.ui.binding2.ScreenBinding;

public final class LoadingObserver implements Observer {
    public final BaseSignInFragment fragment;

    public LoadingObserver(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BaseSignInFragment baseSignInFragment = this.fragment;
        // The early return means none of the binding updates below run in the main app package.
        if (baseSignInFragment.isMainAppPackage()) {
            baseSignInFragment.onRememberMeToggled(booleanValue);
            return;
        }
        ScreenBinding screenBinding = baseSignInFragment.getBinding();
        baseSignInFragment.setWindowFlagEnabled(booleanValue);
        // XOR with true inverts the flag, so each field is enabled exactly when not loading.
        screenBinding.secondInputField.setEnabled(true ^ booleanValue);
        screenBinding.inputField.setEnabled(true ^ booleanValue);
        if (booleanValue) {
            screenBinding.loadingLayout.show();
        } else {
            screenBinding.loadingLayout.hide();
        }
    }
}
