package ca.renlerix.retail.loyalty.offers.data.v3.repository;

import app.loyalty.api.LoyaltyOffersApi;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dispatchers.IoDispatcherFactory;

import kotlinx.coroutines.D_2;

import mappers.ActivateOfferMapper;
import mappers.ActivateOfferMapper_Factory;
import mappers.ChooseSwapOfferMapper;
import mappers.ChooseSwapOfferMapper_Factory;
import data.offers.ValleNexMapper;
import mappers.SwapOffersMapper_Factory;
import mappers.WeeklyOffersMapper;
import mappers.WeeklyOffersMapper_Factory;

import service.OffersServiceFactory;

/**
 * Builds a new OfferRepository on every get() call. It caches no instance, so each call also pulls
 * fresh values from every injected provider.
 */
@Instrumented
public final class OfferRepository_Factory implements dagger.internal.Factory {
    public final OffersServiceFactory offersServiceProvider;

    public final WeeklyOffersMapper_Factory weeklyOffersMapperProvider;

    public final SwapOffersMapper_Factory valleNexMapperProvider;

    public final ChooseSwapOfferMapper_Factory chooseSwapOfferMapperProvider;

    public final ActivateOfferMapper_Factory activateOfferMapperProvider;

    public final javax.inject.Provider<D_2> ioDispatcherProvider;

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
        // D_2 without a cast.
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public final Object get() {
        // These casts assume each provider returns the listed type; a mismatch throws
        // ClassCastException before the repository is built.
        LoyaltyOffersApi offersService = (LoyaltyOffersApi) offersServiceProvider.get();
        WeeklyOffersMapper weeklyOffersMapper = (WeeklyOffersMapper) weeklyOffersMapperProvider.get();
        ValleNexMapper valleNexMapper = (ValleNexMapper) valleNexMapperProvider.get();
        ChooseSwapOfferMapper chooseSwapOfferMapper = (ChooseSwapOfferMapper) chooseSwapOfferMapperProvider.get();
        ActivateOfferMapper activateOfferMapper = (ActivateOfferMapper) activateOfferMapperProvider.get();
        D_2 ioDispatcher = ioDispatcherProvider.get();
        // Argument order must match the OfferRepository constructor.
        return new OfferRepository(offersService, weeklyOffersMapper, valleNexMapper, chooseSwapOfferMapper, activateOfferMapper, ioDispatcher);
    }
}
