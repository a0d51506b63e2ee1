/*
 * Adapts a credentials callback into a yes/no callback. Any failure reaches the wrapped callback
 * as Boolean.FALSE. Any delivered Credentials, even null, reaches it as Boolean.TRUE, and the
 * credentials themselves are dropped.
 */
package app.biometric;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import credentials.Credentials;

@Instrumented
public final class CallbackAdapter implements EncryptedFileStore.ResultCallback<Credentials> {
    public final EncryptedFileStore.ResultCallback callback;

    public CallbackAdapter(EncryptedFileStore.ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override
    public final void onFailure(@NonNull Throwable th) {
        this.callback.onResult(Boolean.FALSE);
    }

    @Override
    public final void onResult(Credentials credentials) {
        this.callback.onResult(Boolean.TRUE);
    }
}
