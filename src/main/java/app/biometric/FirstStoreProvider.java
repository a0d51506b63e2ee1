/*
 * Injection provider that creates a new FingerprintSupport from the injected ContextProvider's
 * context on every get call. SdkStoreProvider uses it on SDK levels up to O_MR1.
 */
package app.biometric;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import javax.inject.Provider;

@Instrumented
public final class FirstStoreProvider implements Provider<FingerprintSupport> {
    public final Provider<Context> contextProvider;

    public FirstStoreProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public final FingerprintSupport get() {
        Context context = this.contextProvider.get();
        return new FingerprintSupport(context);
    }
}
