/*
 * Dagger factory that builds a new GetOfferForSwapReducer on each get from the offers API
 * provider, a mapper taken from the cart repository factory, and the locale helper provider.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer;

import app.offers.api.OffersApi;


import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.estatement.view.LocaleHelper;


import data.store.factory.CartRepositoryFactory;
import data.store.factory.WeeklyOffersMapper;

@Instrumented
public final class GetOfferForSwapReducerFactory implements Factory {
    public final CartRepositoryFactory mapper;
    public final Provider<OffersApi> repository;
    public final Provider<LocaleHelper> settings;

    public GetOfferForSwapReducerFactory(Provider offerRepository_Factory, CartRepositoryFactory cartRepositoryFactory, Provider provider) {
        this.repository = (Provider<OffersApi>) offerRepository_Factory;
        this.mapper = cartRepositoryFactory;
        this.settings = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The result of the mapper factory is cast to WeeklyOffersMapper, so it must produce that
        // type or this throws ClassCastException.
        return new GetOfferForSwapReducer(this.repository.get(), (WeeklyOffersMapper) this.mapper.get(), this.settings.get());
    }
}
