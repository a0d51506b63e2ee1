/*
 * Injection provider for MergePendingCardViewModel. Each get call pulls a NetworkLiveData, an
 * AnalyticsEventBus and a DalviZoRepositoryHolder from the three held sources. It then builds a
 * new view model from them, so no instance is cached or shared between calls.
 */
package app.dalvizo.pending;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.providers.DalviZoRepositoryHolder;
import di.providers.DalviZoRepositoryHolderFactory;

import analytics2.AnalyticsEventBus;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class MergePendingCardPresenterFactory implements Provider {
    public final Provider<NetworkLiveData> repositoryProvider;
    public final Provider<AnalyticsEventBus> analyticsProvider;
    public final DalviZoRepositoryHolderFactory dependenciesProvider;

    public MergePendingCardPresenterFactory(
        final Provider<NetworkLiveData> repositoryProvider,
        final Provider<AnalyticsEventBus> analyticsProvider,
        final DalviZoRepositoryHolderFactory dependenciesProvider
     ) {
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public final Object get() {
        // Sources are read in constructor-argument order. The holder factory returns Object, so
        // its result is cast, and anything other than a DalviZoRepositoryHolder would throw
        // ClassCastException here.
        return new MergePendingCardViewModel(
            this.repositoryProvider.get(),
            this.analyticsProvider.get(),
            (DalviZoRepositoryHolder) this.dependenciesProvider.get());
    }
}
