/*
 * Injection provider that builds a new SystemFingerprintSupport from the injected
 * ContextProvider's context on every get call. SdkStoreProvider returns its result on SDK levels
 * above O_MR1.
 */
package app.biometric;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import javax.inject.Provider;

@Instrumented
public final class SecondStoreProvider implements Provider<SystemFingerprintSupport> {
    public final Provider<Context> contextProvider;

    public SecondStoreProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public final SystemFingerprintSupport get() {
        Context context = this.contextProvider.get();
        return new SystemFingerprintSupport(context);
    }
}
