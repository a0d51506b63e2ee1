package ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain;


import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.estatement.view.LocaleHelper;

import app.offers.api.OffersApi;

/**
 * Each get() builds a new CarouselOfferDependencies from freshly provided parts.
 */
@Instrumented
public final class CarouselUseCaseFactory implements Factory {

    // Declare instance variables to hold providers for the configuration and use case.
    public final Provider<LocaleHelper> configProvider;
    public final Provider<OffersApi> useCaseProvider;

    // Constructor to initialize the use case factory with the required providers.
    public CarouselUseCaseFactory(Provider useCaseProvider, Provider configProvider) {
        // This is an unchecked cast. A type mismatch surfaces only as a ClassCastException when
        // get() runs.
        this.useCaseProvider = (Provider<OffersApi>) useCaseProvider;
        // This provider must return a LocaleHelper, or get() fails when it casts the value.
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        // Retrieve an instance of LocaleHelper from the configProvider.
        LocaleHelper localeHelper = this.configProvider.get();

        // Retrieve an instance of OffersApi from the useCaseProvider.
        OffersApi offersApi = this.useCaseProvider.get();

        // Return a new instance of CarouselOfferDependencies, passing in the LocaleHelper and OffersApi.
        return new CarouselOfferDependencies(localeHelper, offersApi);
    }

}
