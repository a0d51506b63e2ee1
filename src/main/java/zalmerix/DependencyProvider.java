/*
 * Dagger factory that builds a new ZalmeRixViewModel on each get() call, drawing fresh values from
 * both providers. The wallet provider's result is cast to LoyaltyCardNetworkClient, so any other
 * type throws ClassCastException when get() runs.
 */
package zalmerix;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import loyalty.network.LoyaltyCardNetworkClient;
import loyalty.network.WalletProvider;

@Instrumented
public final class DependencyProvider implements Factory<Object> {

    public final Provider<NetworkLiveData> repositoryProvider;
    public final WalletProvider sessionProvider;

    public DependencyProvider(Provider repositoryProvider, WalletProvider sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return new ZalmeRixViewModel(repositoryProvider.get(), (LoyaltyCardNetworkClient) sessionProvider.get());
    }
}
