/*
 * Supplies a new LinkCardViewModel on every get call. Each one is built from the NetworkLiveData
 * that repositoryProvider returns and the network client that apiProvider returns.
 */
package app.linkcard.listeners;

import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import loyalty.network.LoyaltyCardNetworkClient;
import loyalty.network.WalletProvider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class LinkCardViewModelProvider implements Provider<Object> {


    @Override
    public final Object get() {
        // The result of apiProvider is cast to LoyaltyCardNetworkClient, so any other type
        // returned there fails here with a ClassCastException.
        LoyaltyCardNetworkClient client = (LoyaltyCardNetworkClient)this.apiProvider.get();
        return new LinkCardViewModel(this.repositoryProvider.get(), client);
    }

    public final WalletProvider apiProvider;
    /**
     * Queried again on each get, so each view model receives whatever instance this provider
     * returns at that moment.
     */
    public final Provider<NetworkLiveData> repositoryProvider;

    public LinkCardViewModelProvider(Provider<NetworkLiveData> repositoryProvider,
                                     WalletProvider apiProvider) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

}
