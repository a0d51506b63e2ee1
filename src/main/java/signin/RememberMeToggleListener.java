/*
 * Records the remember-me activation analytics event through the fragment's SignInViewModel when
 * the switch is turned on. Turning it off records nothing.
 */
package signin;

import android.widget.CompoundButton;

import analytics.events2.AnalyticsEventName;

public final class RememberMeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final BaseSignInFragment fragment;

    public RememberMeToggleListener(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            ((SignInViewModel) this.fragment.getViewModel()).trackSignInEvent(AnalyticsEventName.ACTIVATE_REMEMBER_ME_LOYALTY);
        }
    }
}
