/*
 * Dagger factory that builds a new AllFlyersViewModel on each get() from the NetworkLiveData
 * supplied by its first provider and the GetFlyersUseCase from FlyerPageUseCaseFactory.
 */
package ca.renlerix.retail.flyers.all_flyers;

import ca.renlerix.retail.flyers.domain.usecase.FlyerPageUseCaseFactory;
import ca.renlerix.retail.flyers.domain.usecase.GetFlyersUseCase;

import net.dralafen.NetworkLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AllFlyersViewModelFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<NetworkLiveData> flyersRepository;
    public final FlyerPageUseCaseFactory useCase;

    public AllFlyersViewModelFactory(javax.inject.Provider flyersRepository, FlyerPageUseCaseFactory flyerPageUseCaseFactory) {
        this.flyersRepository = flyersRepository;
        this.useCase = flyerPageUseCaseFactory;
    }

    @Override
    public final Object get() {
        // The use case result is cast to GetFlyersUseCase, so a different type fails here with
        // ClassCastException.
        return new AllFlyersViewModel(this.flyersRepository.get(), (GetFlyersUseCase) this.useCase.get());
    }
}
