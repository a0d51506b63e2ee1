/*
 * Forwards a String result to a CompositeCallback and, if that onSuccess throws
 * android.net.ParseException, reports the exception through the same callback's onFailure;
 * failures are relayed unchanged. It behaves the same as ParsedStringCallback.
 */
package app.payment.repository;

import android.net.ParseException;

import androidx.annotation.NonNull;

import app.callbacks.CallbackFactory.CompositeCallback;
import app.callbacks.ResultCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class StringParseCallback implements ResultCallback {

    public final CompositeCallback callback;

    public StringParseCallback(CompositeCallback compositeCallback) {
        this.callback = compositeCallback;
    }

    @Override // app.callbacks.ResultCallback
    public final void onFailure(@androidx.annotation.NonNull Throwable th) {
        this.callback.onFailure(th);
    }

    @Override // app.callbacks.ResultCallback
    public final void onSuccess(Object obj) {
        // Any non-String result fails this cast with ClassCastException, which the catch below
        // does not handle; null passes through.
        String str = (String) obj;
        CompositeCallback compositeCallback = this.callback;
        try {
            compositeCallback.onSuccess(str);
        } catch (ParseException e) {
            compositeCallback.onFailure(e);
        }
    }
}
