/*
 * On click, posts a registration step one sign-in analytics event through the view model's event
 * bus, then calls the fragment's onSignInCompleted. The view model must be a CreateIdViewModel for
 * the cast to succeed, and the event is posted before the fragment reacts.
 */
package app.createid.ui;

import android.view.View;

import analytics.events2.LoyaltyRegistrationEvents;
import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;

public final class SignInClickListener implements View.OnClickListener {
    public final CoreCreateIdFragment fragment;

    public SignInClickListener(CoreCreateIdFragment coreCreateIdFragment) {
        this.fragment = coreCreateIdFragment;
    }

    @Override
    public final void onClick(View view) {
        CoreCreateIdFragment fragment = this.fragment;
        ((CreateIdViewModel) fragment.getViewModel()).getAnalyticsEventBus()
                .post(new LoyaltyRegistrationEvents("registration_step1_signin"));
        fragment.onSignInCompleted();
    }
}
