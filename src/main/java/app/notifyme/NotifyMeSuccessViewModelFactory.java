package app.notifyme;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

import net.dralafen.NetworkLiveData;

import analytics2.AnalyticsEventBus;

/**
 * Notify me success view model factory.
 */
@Instrumented
public final class NotifyMeSuccessViewModelFactory implements Provider {
    public final Provider<NetworkLiveData> firstProvider;
    public final Provider<AnalyticsEventBus> secondProvider;

    public NotifyMeSuccessViewModelFactory(Provider<NetworkLiveData> firstProvider, Provider<AnalyticsEventBus> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Returns a new NorteToViewModel on each call; both providers are read every time,
     * network data first.
     */
    @Override
    public Object get() {
        NetworkLiveData firstProvider = this.firstProvider.get();
        AnalyticsEventBus secondProvider = this.secondProvider.get();
        return new NorteToViewModel(firstProvider, secondProvider);
    }
}
