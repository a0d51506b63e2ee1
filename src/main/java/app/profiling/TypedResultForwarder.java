/*
 * Adapts a generic ResultCallback to a TokenCallback. Failures are forwarded unchanged, and a
 * success result is handed on as an AuthStatusResponse.
 */
package app.profiling;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import auth.AuthStatusResponse;
import app.callbacks.ResultCallback;
import app.auth.session.TokenCallback;

@Instrumented
public final class TypedResultForwarder implements ResultCallback {
    public final TokenCallback delegate;

    public TypedResultForwarder(TokenCallback tokenCallback) {
        this.delegate = tokenCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.delegate.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        TokenCallback tokenCallback = this.delegate;
        // A result of any other non-null type throws ClassCastException before the delegate is
        // called. Nothing here catches it.
        AuthStatusResponse authStatusResponse = (AuthStatusResponse) result;
        tokenCallback.onSuccess(authStatusResponse);
    }
}
