package app.core.otp;

import app.di2.OtpDependencies;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

import net.dralafen.NetworkLiveData;

/**
 * Builds a new OtpViewModel on every get(). Both providers are read again on each call.
 */
@Instrumented
public final class DependencyFactory implements b_2 {
    public final e_2<OtpDependencies> clientProvider;
    public final e_2<NetworkLiveData> paramsProvider;

    public DependencyFactory(e_2<NetworkLiveData> provider2, e_2<OtpDependencies> provider22) {
        this.paramsProvider = provider2;
        this.clientProvider = provider22;
    }

    @Override
    public final Object get() {
        // The network provider is read before the dependencies provider.
        NetworkLiveData networkLiveData = this.paramsProvider.get();
        return new OtpViewModel(networkLiveData, this.clientProvider.get());
    }
}
