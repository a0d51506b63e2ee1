/*
 * Builds a new OfferDetailViewModel on each get() from a reducer holder taken from reducerFactory
 * and a NetworkLiveData taken from its provider.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer.ActivateOffersReducerHolder;
import ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer.OfferDetailStateFactory;

@Instrumented
public final class OfferDetailViewModelFactory implements dagger.internal.Factory {
    public final OfferDetailStateFactory reducerFactory;

    public final javax.inject.Provider<NetworkLiveData> networkLiveDataProvider;

    public OfferDetailViewModelFactory(OfferDetailStateFactory reducerFactory,
        javax.inject.Provider networkLiveDataProvider) {
        this.reducerFactory = reducerFactory;
        this.networkLiveDataProvider = networkLiveDataProvider;
    }

    @Override
    public final Object get() {
        // reducerFactory.get() must yield an ActivateOffersReducerHolder, or this cast throws.
        ActivateOffersReducerHolder reducer = (ActivateOffersReducerHolder) reducerFactory.get();
        NetworkLiveData networkLiveData = networkLiveDataProvider.get();
        return new OfferDetailViewModel(reducer, networkLiveData);
    }
}
