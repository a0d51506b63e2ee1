/*
 * Builds a new GetAllStoresByLatLngUseCase from the provider's current OfferSource on each get()
 * call. CombinedUseCaseFactory casts the result to that type.
 */
package ca.renlerix.retail.flyers.domain.usecase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import offers.api.OfferSource;

@Instrumented
public final class SingleSourceUseCaseFactory implements Provider {

    public final Provider<OfferSource> offerSourceProvider;

    /**
     * The raw provider is stored without a check, so a non-OfferSource value fails with a
     * ClassCastException in get().
     */
    public SingleSourceUseCaseFactory(Provider productRepositoryProvider) {
        this.offerSourceProvider = productRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetAllStoresByLatLngUseCase(this.offerSourceProvider.get());
    }
}
