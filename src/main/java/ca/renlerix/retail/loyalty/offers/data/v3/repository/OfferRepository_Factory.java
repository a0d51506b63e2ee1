/*
 * Builds an OfferRepositoryImpl from six injected providers: an offers service, four mappers and
 * an IO coroutine dispatcher. Each get() asks every provider for a value in constructor order and
 * returns a new repository. Whether the service, the mappers or the dispatcher are shared between
 * repositories depends only on what those providers return.
 */
package ca.renlerix.retail.loyalty.offers.data.v3.repository;

import app.loyalty.api.LoyaltyOffersApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dispatchers.IoDispatcherFactory;

import kotlinx.coroutines.CoroutineDispatcher;

import data.offers.ActivatedOffersMapper;
import mappers.ActivateOfferMapper_Factory;
import data.offers.ValleNexResponseMapper;
import mappers.ChooseSwapOfferMapper_Factory;
import data.offers.ValleNexMapper;
import mappers.SwapOffersMapper_Factory;
import data.offers.WeeklyOffersResponseMapper;
import mappers.WeeklyOffersMapper_Factory;

import service.OffersServiceFactory;

@Instrumented
public final class OfferRepository_Factory implements dagger.internal.Factory {
    public final OffersServiceFactory offersServiceProvider;

    public final WeeklyOffersMapper_Factory weeklyOffersMapperProvider;

    /**
     * Its type is SwapOffersMapper_Factory, and get() reads a ValleNexMapper from it, which
     * becomes the third constructor argument.
     */
    public final SwapOffersMapper_Factory valleNexMapperProvider;

    /**
     * Supplies a ValleNexResponseMapper, which becomes the fourth constructor argument.
     */
    public final ChooseSwapOfferMapper_Factory chooseSwapOfferMapperProvider;

    public final ActivateOfferMapper_Factory activateOfferMapperProvider;

    public final javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider;

    public OfferRepository_Factory(OffersServiceFactory offersServiceProvider,
        WeeklyOffersMapper_Factory weeklyOffersMapperProvider,
        SwapOffersMapper_Factory valleNexMapperProvider,
        ChooseSwapOfferMapper_Factory chooseSwapOfferMapperProvider,
        ActivateOfferMapper_Factory activateOfferMapperProvider, IoDispatcherFactory ioDispatcherProvider) {
        this.offersServiceProvider = offersServiceProvider;
        this.weeklyOffersMapperProvider = weeklyOffersMapperProvider;
        this.valleNexMapperProvider = valleNexMapperProvider;
        this.chooseSwapOfferMapperProvider = chooseSwapOfferMapperProvider;
        this.activateOfferMapperProvider = activateOfferMapperProvider;
        // The IoDispatcherFactory is held through the generic javax.inject.Provider type, so get() can return a
        // CoroutineDispatcher without a cast.
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object get() {
        // The service provider's result is cast to LoyaltyOffersApi, so a provider returning any
        // other type fails here with a ClassCastException before any mapper is fetched.
        LoyaltyOffersApi offersService = (LoyaltyOffersApi) offersServiceProvider.get();
        WeeklyOffersResponseMapper weeklyOffersMapper = weeklyOffersMapperProvider.get();
        ValleNexMapper valleNexMapper = valleNexMapperProvider.get();
        ValleNexResponseMapper chooseSwapOfferMapper = chooseSwapOfferMapperProvider.get();
        ActivatedOffersMapper activateOfferMapper = activateOfferMapperProvider.get();
        CoroutineDispatcher ioDispatcher = ioDispatcherProvider.get();
        // A new repository is built on every call, and this factory caches nothing.
        return new OfferRepositoryImpl(offersService, weeklyOffersMapper, valleNexMapper, chooseSwapOfferMapper, activateOfferMapper, ioDispatcher);
    }
}
