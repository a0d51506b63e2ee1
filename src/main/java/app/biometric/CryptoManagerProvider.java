/*
 * Injection provider that builds a new EncryptedFileStore from the context given by the wrapped
 * provider. Every get call returns a separate store instance.
 */
package app.biometric;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class CryptoManagerProvider implements Provider<EncryptedFileStore> {
    public final Provider<? extends Context> contextProvider;

    public CryptoManagerProvider(Provider<? extends Context> provider2) {
        this.contextProvider = provider2;
    }

    @Override // javax.inject.Provider
    public final EncryptedFileStore get() {
        Context context = this.contextProvider.get();
        return new EncryptedFileStore(context);
    }
}
