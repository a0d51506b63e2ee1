/*
 * When the view model emits exactly Boolean.TRUE, builds a biometric prompt fragment from three
 * string resources, stores it on the sign-in fragment with the fragment's auth callback, and adds
 * it as a child fragment.
 */
package app.bank.signin;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import auth.biometric.BiometricPromptFragment;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.retail.biometric.PromptInfo;

public final class BiometricPromptObserver implements Observer<Boolean> {
    public final BankSignInFragment fragment;

    public BiometricPromptObserver(BankSignInFragment bankSignInFragment) {
        this.fragment = bankSignInFragment;
    }

    @Override
    public final void onChanged(Boolean value) {
        // This is an identity comparison with Boolean.TRUE, so null or false does nothing, while
        // an autoboxed true is that same cached instance and passes.
        if (value == Boolean.TRUE) {
            BankSignInFragment bankSignInFragment = this.fragment;
            PromptInfo promptInfo = new PromptInfo(bankSignInFragment.getString(2132018848), "", bankSignInFragment.getString(2132018846), bankSignInFragment.getString(2132018847));
            Bundle bundle = new Bundle();
            bundle.putParcelable("prompt_info", promptInfo);
            BiometricPromptFragment biometricPromptFragment = new BiometricPromptFragment();
            biometricPromptFragment.setArguments(bundle);
            // The fragment's field must hold the prompt before the next line, because the callback
            // is assigned through that field.
            bankSignInFragment.biometricFragment = biometricPromptFragment;
            bankSignInFragment.biometricFragment.callback = bankSignInFragment.authCallback;
            FragmentManager childFragmentManager = bankSignInFragment.getChildFragmentManager();
            // Added with no view container, under the class's canonical name as its tag.
            childFragmentManager.beginTransaction()
                    .add(bankSignInFragment.biometricFragment, BiometricPromptFragment.class.getCanonicalName()).commit();
        }
    }
}
