/*
 * Dagger factory that builds a new LinkCardFormViewModel on every get() call, taking the Context,
 * the NetworkLiveData and the AnalyticsEventBus from their providers at that moment. Nothing is
 * cached between calls.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

@Instrumented
public final class LinkCardFormViewModel_Factory implements dagger.internal.Factory {
    public final javax.inject.Provider<Context> contextProvider;
    public final javax.inject.Provider<NetworkLiveData> repositoryProvider;
    public final javax.inject.Provider<AnalyticsEventBus> dataSourceProvider;

    public LinkCardFormViewModel_Factory(
            dagger.internal.Provider contextProvider, javax.inject.Provider networkErrorProvider,
            javax.inject.Provider dataSourceProvider
    ) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = networkErrorProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        // The order matches the constructor: repositoryProvider supplies the NetworkLiveData and
        // dataSourceProvider supplies the AnalyticsEventBus.
        return new LinkCardFormViewModel(
                contextProvider.get(), repositoryProvider.get(),
                dataSourceProvider.get()
        );
    }
}
