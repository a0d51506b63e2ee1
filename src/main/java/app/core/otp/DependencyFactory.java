/*
 * Dagger factory that builds a fresh OtpViewModel on every get call, taking one NetworkLiveData
 * and one OtpDependencies from their providers.
 */
package app.core.otp;

import app.di2.OtpDependencies;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class DependencyFactory implements Factory {
    public final Provider<OtpDependencies> clientProvider;
    public final Provider<NetworkLiveData> paramsProvider;

    /**
     * Order matters: the first provider yields NetworkLiveData and the second OtpDependencies,
     * matching the OtpViewModel constructor used in get.
     */
    public DependencyFactory(Provider<NetworkLiveData> provider2, Provider<OtpDependencies> provider22) {
        this.paramsProvider = provider2;
        this.clientProvider = provider22;
    }

    @Override
    public final Object get() {
        NetworkLiveData networkLiveData = this.paramsProvider.get();
        return new OtpViewModel(networkLiveData, this.clientProvider.get());
    }
}
