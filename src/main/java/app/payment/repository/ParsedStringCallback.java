/*
 * Passes a String result straight to a CompositeCallback and turns a ParseException thrown by that
 * callback's onSuccess into a call to its onFailure, so the caller sees an outcome instead of an
 * exception; StringResponseHandler wraps it.
 */
package app.payment.repository;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ParsedStringCallback implements ResultCallback {

    public final CompositeCallback callback;

    public ParsedStringCallback(CompositeCallback compositeCallback) {
        this.callback = compositeCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        CompositeCallback compositeCallback = this.callback;
        // android.net.ParseException is unchecked, so without this catch it would propagate up the
        // stack of whatever delivered the response.
        try {
            compositeCallback.onSuccess(str);
        } catch (ParseException e) {
            compositeCallback.onFailure(e);
        }
    }
}
