/*
 * Builds a new InboxMessagesViewModel on every get by taking one value from each of four injected
 * providers and passing them to the constructor.
 */
package ca.renlerix.retail.inbox;


import javax.inject.Provider;
import android.content.Context;

import analytics2.AnalyticsEventBus;

import app.prefs.AppPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class InboxViewModelProvider implements Provider {
    public final Provider<Context> context;
    public final Provider<NetworkLiveData> inboxRepository;
    /**
     * Despite its name, this field supplies the AnalyticsEventBus, which goes to the view model's
     * third parameter. The field named analyticsTracker supplies the AppPreferences.
     */
    public final Provider<AnalyticsEventBus> preferences;
    public final Provider<AppPreferences> analyticsTracker;

    public InboxViewModelProvider(Provider context, Provider<NetworkLiveData> inboxRepository,
                                  Provider<AnalyticsEventBus> preferences, Provider<AppPreferences> analyticsTracker) {
        this.inboxRepository = inboxRepository;
        this.context = context;
        this.preferences = preferences;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final Object get() {
        // The providers are queried on every call, so their own scoping decides whether view
        // models share instances. The order is repository, context, event bus, then preferences.
        NetworkLiveData indexListRepository = inboxRepository.get();
        Context context = this.context.get();
        AnalyticsEventBus preferences = this.preferences.get();
        AppPreferences appPreferences = analyticsTracker.get();
        return new InboxMessagesViewModel(indexListRepository, context, preferences, appPreferences);
    }
}
