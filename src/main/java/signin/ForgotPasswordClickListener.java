/*
 * On a forgot-password click, records the forgot-password analytics event through the fragment's
 * SignInViewModel, then calls the fragment's onPasswordReset.
 */
package signin;

import android.view.View;

import analytics.events2.AnalyticsEventName;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final BaseSignInFragment fragment;

    public ForgotPasswordClickListener(BaseSignInFragment baseSignInFragment) {
        this.fragment = baseSignInFragment;
    }

    @Override
    public final void onClick(View view) {
        ((SignInViewModel) this.fragment.getViewModel()).trackSignInEvent(AnalyticsEventName.LOYALTY_SIGN_IN_FORGOT_PASSWORD);
        // Tracking runs first, so the event is sent before any reset navigation starts.
        this.fragment.onPasswordReset();
    }
}
