/*
 * Assembles a GetStoreUseCase on each get() call and resolves every dependency at that moment: a
 * GetLocationUseCase built by SingleDependencyUseCaseFactory, an offer source, rewards, an
 * analytics event bus and app preferences, plus the StoreMapper singleton. FlyerPageUseCaseFactory
 * calls this get() for each flyers use case it builds.
 */
package ca.renlerix.retail.flyers.domain.usecase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import analytics2.AnalyticsEventBus;

import app.mapping.RewardsProvider;
import app.mapping.StoreMapper;
import app.mapping.StoreStateMapper;

import app.prefs.AppPreferences;

import javax.inject.Provider;

import offers.api.OfferSource;

/**
 * Builds a new GetStoreUseCase per get(), each with the StoreMapper object. Nothing else is
 * shared between calls.
 */
@Instrumented
public final class ComplexUseCaseFactory implements Provider {

    public final SingleDependencyUseCaseFactory singleDependencyUseCaseFactory;

    public final Provider<OfferSource> offerSourceProvider;

    public final RewardsProvider rewardsProvider;

    public final Provider<AnalyticsEventBus> analyticsEventBusProvider;

    public final Provider<AppPreferences> appPreferencesProvider;

    /**
     * The raw Provider parameters go into typed fields without a check. A provider of the wrong
     * type fails only when get() passes its value to GetStoreUseCase, with a ClassCastException.
     */
    public ComplexUseCaseFactory(SingleDependencyUseCaseFactory singleDependencyUseCaseFactory, Provider offerSourceProvider, RewardsProvider rewardsProvider, Provider analyticsEventBusProvider, Provider appPreferencesProvider) {
        this.singleDependencyUseCaseFactory = singleDependencyUseCaseFactory;
        this.offerSourceProvider = offerSourceProvider;
        this.rewardsProvider = rewardsProvider;
        this.analyticsEventBusProvider = analyticsEventBusProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public final Object get() {
        // Argument order must follow the GetStoreUseCase constructor. The cast is sound because
        // SingleDependencyUseCaseFactory.get() always returns a GetLocationUseCase.
        return new GetStoreUseCase((GetLocationUseCase) this.singleDependencyUseCaseFactory.get(), this.offerSourceProvider.get(), StoreMapper.INSTANCE, this.rewardsProvider.get(), this.analyticsEventBusProvider.get(), this.appPreferencesProvider.get());
    }
}
