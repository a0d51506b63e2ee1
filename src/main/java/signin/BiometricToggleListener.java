/*
 * Reacts to the biometric switch: turning it on records a biometric-activate analytics event
 * through the fragment's SignInViewModel, and turning it off records nothing.
 */
package signin;

import android.widget.CompoundButton;

import app.ui.base.BaseFragment;

import analytics.events2.AnalyticsEventName;

public final class BiometricToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseSignInFragment fragment;

    public BiometricToggleListener(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        BaseFragment baseFragment = this.fragment;
        // The cast assumes the fragment's getViewModel returns a SignInViewModel.
        if (z) {
            ((SignInViewModel) baseFragment.getViewModel()).trackSignInEvent(AnalyticsEventName.TRIANGLE_LOGIN_BIOMETRIC_ACTIVATE);
        } else {
            baseFragment.getClass();
        }
    }
}
