package ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain;

import analytics2.AnalyticsEventBus;


import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.offers.api.OffersApi;

/**
 * Each get() builds a new ActivateOfferUseCase; nothing is cached.
 */
@Instrumented
public final class CarouselDataFactory implements Factory {

    // Declare instance variables
    public final Provider<AnalyticsEventBus> configProvider;
    public final Provider<OffersApi> dataProvider;

    // Constructor to initialize the factory with necessary dependencies
    public CarouselDataFactory(Provider componentComponent, Provider appPreferences) {
        // The double cast through a raw Provider lets the repository factory serve as a
        // Provider<OffersApi>. A wrong type shows up only as a ClassCastException in get().
        this.dataProvider = (Provider<OffersApi>) componentComponent;
        // Whatever this provider returns must be an AnalyticsEventBus, or get() fails with a
        // ClassCastException.
        this.configProvider = appPreferences;
    }

    @Override
    public final Object get() {

        // Retrieve the AnalyticsEventBus instance from the configProvider
        AnalyticsEventBus analyticsEventBus = this.configProvider.get();

        // Retrieve the OffersApi instance from the dataProvider
        OffersApi offersApi = this.dataProvider.get();

        // Create and return a new instance of ActivateOfferUseCase with the OffersApi and AnalyticsEventBus
        return new ActivateOfferUseCase(offersApi, analyticsEventBus);
    }

}
