package ca.renlerix.retail.loyaltycards.linkcard;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

/**
 * Builds LinkCardFormViewModel by calling each provider's get every time get is called.
 */
@Instrumented
public final class LinkCardFormViewModel_Factory implements jk.b_2 {
    public final jk.e_2<Context> contextProvider;
    public final jk.e_2<NetworkLiveData> repositoryProvider;
    public final jk.e_2<AnalyticsEventBus> dataSourceProvider;

    public LinkCardFormViewModel_Factory(
            jk.c_2 contextProvider, jk.e_2 networkErrorProvider,
            jk.e_2 dataSourceProvider
    ) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = networkErrorProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public final Object get() {
        // Values are passed in constructor order: context, network error live data, analytics bus.
        return new LinkCardFormViewModel(
                contextProvider.get(), repositoryProvider.get(),
                dataSourceProvider.get()
        );
    }
}
