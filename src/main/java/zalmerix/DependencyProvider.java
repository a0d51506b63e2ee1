package zalmerix;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

import loyalty.network.LoyaltyCardNetworkClient;
import loyalty.network.WalletProvider;

@Instrumented
public final class DependencyProvider implements b_2 {

    public final e_2<NetworkLiveData> repositoryProvider;
    public final WalletProvider sessionProvider;

    public DependencyProvider(e_2 repositoryProvider, WalletProvider sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Builds a new view model on every call, calling both providers each time. The session value
     * must be a LoyaltyCardNetworkClient, or the cast throws ClassCastException.
     */
    @Override
    public Object get() {
        return new ZalmeRixViewModel(repositoryProvider.get(), (LoyaltyCardNetworkClient) sessionProvider.get());
    }
}
