package ca.renlerix.retail.inbox;

import android.content.Context;

import analytics2.AnalyticsEventBus;

import app.prefs.AppPreferences;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.InstanceProvider;
import inject.Provider;
import inject.Provider2;

import net.dralafen.NetworkLiveData;

/**
 * Builds a new InboxMessagesViewModel on every get() call, pulling each dependency from its
 * provider.
 */
@Instrumented
public final class InboxViewModelProvider implements Provider {
    public final Provider2<Context> context;
    public final Provider2<NetworkLiveData> inboxRepository;
    /**
     * Field names do not match their types: preferences supplies the AnalyticsEventBus and
     * analyticsTracker supplies the AppPreferences.
     */
    public final Provider2<AnalyticsEventBus> preferences;
    public final Provider2<AppPreferences> analyticsTracker;

    public InboxViewModelProvider(InstanceProvider context, Provider2<NetworkLiveData> inboxRepository,
                                  Provider2<AnalyticsEventBus> preferences, Provider2<AppPreferences> analyticsTracker) {
        this.inboxRepository = inboxRepository;
        this.context = context;
        this.preferences = preferences;
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public final Object get() {
        NetworkLiveData indexListRepository = inboxRepository.get();
        Context context = this.context.get();
        AnalyticsEventBus preferences = this.preferences.get();
        AppPreferences appPreferences = analyticsTracker.get();
        return new InboxMessagesViewModel(indexListRepository, context, preferences, appPreferences);
    }
}
