/*
 * Ends the identity-provider step of a dashboard sign-in. On success it posts the IdP sign-in
 * analytics event and gives the response's email to the parent's ConfigLoadCallback. On failure it
 * forwards the error to that same callback without posting an event.
 */
package app.bank.repository;

import androidx.annotation.NonNull;

import app.callbacks.ResultCallback;

import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics.events.BankSignInEvent;
import analytics.events.BankSignInEventName;

@Instrumented
public final class IdpSignInCallback implements ResultCallback<SignInResponse> {

    @NonNull
    public final DashboardSignInCallback parent;

    public IdpSignInCallback(@NonNull DashboardSignInCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(SignInResponse result) {
        parent.repository.analyticsTracker.post(new BankSignInEvent(BankSignInEventName.SUCCESSFUL_IDP_BANK_SIGNIN.getAnalyticsName()));

        parent.callback.onSuccess(result.email);
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        parent.callback.onFailure(throwable);
    }
}
