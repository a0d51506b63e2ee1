/*
 * Adapts a generic ResultCallback to an AccountLogoutCallback, forwarding failures unchanged and
 * passing each success on as a String.
 */
package app.profiling;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.callbacks.ResultCallback;
import app.bank.repository.AccountLogoutCallback;

@Instrumented
public final class StringSuccessForwarder implements ResultCallback {
    public final AccountLogoutCallback delegate;

    public StringSuccessForwarder(AccountLogoutCallback accountLogoutCallback) {
        this.delegate = accountLogoutCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.delegate.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        // Nothing is caught here, so a ClassCastException or any exception from the delegate
        // reaches whoever delivered the result.
        this.delegate.onSuccess((String) result);
    }
}
