/*
 * Adapts a generic ResultCallback to a SigninSuccessCallback. Failures pass straight through, and
 * a success is cast to String and handed on.
 */
package app.profiling;

import android.net.ParseException;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.callbacks.ResultCallback;
import app.auth.session.SigninSuccessCallback;

@Instrumented
public final class ParseSafeResultForwarder implements ResultCallback {
    public final SigninSuccessCallback delegate;

    public ParseSafeResultForwarder(SigninSuccessCallback signinSuccessCallback) {
        this.delegate = signinSuccessCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.delegate.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        String str = (String) result;
        SigninSuccessCallback signinSuccessCallback = this.delegate;
        // An android.net.ParseException thrown by the delegate's onSuccess is sent to that same
        // delegate's onFailure rather than thrown back to the caller. The cast above sits outside
        // the try, so a result that is not a String still throws ClassCastException to the caller.
        try {
            signinSuccessCallback.onSuccess(str);
        } catch (ParseException e) {
            signinSuccessCallback.onFailure(e);
        }
    }
}
