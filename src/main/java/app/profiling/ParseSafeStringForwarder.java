/*
 * Adapts a generic ResultCallback to a ProfileCallback. Failures pass straight through, and a
 * success is cast to String and handed on.
 */
package app.profiling;

import android.net.ParseException;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.callbacks.ResultCallback;
import app.auth.session.ProfileCallback;

@Instrumented
public final class ParseSafeStringForwarder implements ResultCallback {
    public final ProfileCallback delegate;

    public ParseSafeStringForwarder(ProfileCallback profileCallback) {
        this.delegate = profileCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable throwable) {
        this.delegate.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        String str = (String) result;
        ProfileCallback profileCallback = this.delegate;
        // A ParseException from the delegate's onSuccess goes to its onFailure instead of
        // escaping. A ClassCastException from the cast above is not caught.
        try {
            profileCallback.onSuccess(str);
        } catch (ParseException e) {
            profileCallback.onFailure(e);
        }
    }
}
