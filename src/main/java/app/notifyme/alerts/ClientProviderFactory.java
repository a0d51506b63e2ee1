/*
 * Builds a new NotifyMeAlertsViewModel on each get() call from a network live-data provider, an
 * analytics event bus provider and a ContentFactoryProvider.
 */
package app.notifyme.alerts;

import analytics2.AnalyticsEventBus;

import app.di.providers.ContentFactoryProvider;
import app.di.providers.NotifyMeAlertService;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class ClientProviderFactory implements Factory {
    public final Provider<NetworkLiveData> bankProvider;
    public final Provider<AnalyticsEventBus> clientProvider;
    public final ContentFactoryProvider configProvider;

    public ClientProviderFactory(Provider bankProvider, Provider clientProvider, ContentFactoryProvider contentFactoryProvider) {
        this.bankProvider = bankProvider;
        this.clientProvider = clientProvider;
        this.configProvider = contentFactoryProvider;
    }

    @Override
    public final Object get() {
        // The ContentFactoryProvider result is untyped and cast to NotifyMeAlertService, so any
        // other type throws ClassCastException.
        return new NotifyMeAlertsViewModel(this.bankProvider.get(), this.clientProvider.get(), (NotifyMeAlertService) this.configProvider.get());
    }
}
