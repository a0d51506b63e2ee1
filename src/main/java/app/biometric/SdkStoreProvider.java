/*
 * Chooses the BiometricSupport implementation by platform level. Above O_MR1 (API 27), it returns
 * SystemFingerprintSupport from the second provider; otherwise it returns FingerprintSupport from
 * the first. A fresh instance is built on each call.
 */
package app.biometric;

import android.os.Build;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class SdkStoreProvider implements Provider<BiometricSupport> {
    public final FirstStoreProvider firstProvider;
    public final SecondStoreProvider secondProvider;

    public SdkStoreProvider(FirstStoreProvider firstStoreProvider, SecondStoreProvider secondStoreProvider) {
        this.firstProvider = firstStoreProvider;
        this.secondProvider = secondStoreProvider;
    }

    @Override // javax.inject.Provider
    public final BiometricSupport get() {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 ? this.secondProvider.get() : this.firstProvider.get();
    }
}
