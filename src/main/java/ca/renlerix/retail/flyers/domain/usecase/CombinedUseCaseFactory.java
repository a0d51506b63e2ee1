/*
 * Builds a new GetAllStoresByAddressUseCase on each get() call from the provider's current geocode
 * repository and a lat/lng store use case. The lat/lng use case comes from
 * SingleSourceUseCaseFactory.get(), so each address use case gets its own newly built one.
 */
package ca.renlerix.retail.flyers.domain.usecase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import data.store.provider.GeocodeRepositoryProvider;

import geocode.GeocodeRepository;

import javax.inject.Provider;

@Instrumented
public final class CombinedUseCaseFactory implements Provider {

    public final Provider<GeocodeRepository> geocodeRepositoryProvider;

    public final SingleSourceUseCaseFactory singleSourceUseCaseFactory;

    public CombinedUseCaseFactory(GeocodeRepositoryProvider geocodeRepositoryProvider, SingleSourceUseCaseFactory singleSourceUseCaseFactory) {
        this.geocodeRepositoryProvider = geocodeRepositoryProvider;
        this.singleSourceUseCaseFactory = singleSourceUseCaseFactory;
    }

    @Override
    public final Object get() {
        // The cast holds because SingleSourceUseCaseFactory.get() always returns a
        // GetAllStoresByLatLngUseCase.
        return new GetAllStoresByAddressUseCase(this.geocodeRepositoryProvider.get(), (GetAllStoresByLatLngUseCase) this.singleSourceUseCaseFactory.get());
    }
}
