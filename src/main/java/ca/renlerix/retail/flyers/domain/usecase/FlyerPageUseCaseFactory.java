/*
 * Builds a new GetFlyersUseCase on each get() call from a GetStoreUseCase made by
 * ComplexUseCaseFactory, the app preferences and the flyer repository. Each flyers use case
 * therefore gets its own chain of use cases, down to a newly built GetLocationUseCase.
 */
package ca.renlerix.retail.flyers.domain.usecase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.prefs.AppPreferences;

import bellatec.FlyerRepositoryProvider;

import ca.renlerix.retail.flyers.domain.repository.BellaTecRepository;

import javax.inject.Provider;

@Instrumented
public final class FlyerPageUseCaseFactory implements Provider {

    public final ComplexUseCaseFactory complexUseCaseFactory;

    public final Provider<AppPreferences> appPreferencesProvider;

    public final Provider<BellaTecRepository> bellaTecRepositoryProvider;

    public FlyerPageUseCaseFactory(ComplexUseCaseFactory complexUseCaseFactory, Provider appPreferencesProvider, FlyerRepositoryProvider flyerRepositoryProvider) {
        this.complexUseCaseFactory = complexUseCaseFactory;
        this.appPreferencesProvider = appPreferencesProvider;
        // The FlyerRepositoryProvider is kept as a Provider, and its get() result is the
        // repository that reaches GetFlyersUseCase.
        this.bellaTecRepositoryProvider = flyerRepositoryProvider;
    }

    @Override
    public final Object get() {
        return new GetFlyersUseCase((GetStoreUseCase) this.complexUseCaseFactory.get(), this.appPreferencesProvider.get(), this.bellaTecRepositoryProvider.get());
    }
}
