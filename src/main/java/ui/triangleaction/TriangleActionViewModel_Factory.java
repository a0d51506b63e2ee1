/*
 * Supplies TriangleActionViewModel instances for dependency injection and fetches each dependency
 * from its provider only when get() runs. Four dependencies come through generic Provider fields.
 * The action holder comes from a concrete TriangleActionHolderProvider, whose result is cast.
 */
package ui.triangleaction;

import app.triangle.actions.TriangleActionHolder;
import app.triangle.actions.TriangleActionHolderProvider;
import app.prefs.AppPreferences;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import analytics2.AnalyticsEventBus;
import net.dralafen.NetworkLiveData;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Builds a new TriangleActionViewModel on every get() and asks each provider again. The raw
 * Provider arguments must arrive in this order: network state, preferences, account repository,
 * analytics. A swapped order still compiles but throws ClassCastException when get() reads the
 * provider.
 */
@Instrumented
public final class TriangleActionViewModel_Factory implements Provider {
    /**
     * Yields the NetworkLiveData handed to the view model's base class.
     */
    public final Provider<NetworkLiveData> applicationProvider;
    public final Provider<AppPreferences> configProvider;
    public final Provider<AccountRepositoryImpl> accountRepositoryProvider;
    /**
     * Typed concretely rather than as a generic Provider, so its get() result needs the cast
     * below.
     */
    public final TriangleActionHolderProvider remoteRepositoryProvider;
    public final Provider<AnalyticsEventBus> analyticsTrackerProvider;

    /**
     * The raw Provider parameters are stored into typed fields without a check; their element
     * types are tested only when get() uses each result.
     */
    public TriangleActionViewModel_Factory(Provider applicationProvider, Provider configProvider, Provider accountRepositoryProvider, TriangleActionHolderProvider triangleActionHolderProvider, Provider analyticsTrackerProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.remoteRepositoryProvider = triangleActionHolderProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    @Override // inject.Provider
    public final Object get() {
        NetworkLiveData networkLiveData = this.applicationProvider.get();
        AppPreferences appPreferences = this.configProvider.get();
        AccountRepositoryImpl accountRepository = this.accountRepositoryProvider.get();
        // Throws ClassCastException if the holder provider returns any other type.
        TriangleActionHolder triangleActionHolder = (TriangleActionHolder) this.remoteRepositoryProvider.get();
        AnalyticsEventBus analyticsEventBus = this.analyticsTrackerProvider.get();
        // Argument order must match the view model constructor: network state, preferences,
        // account repository, action holder, analytics.
        return new TriangleActionViewModel(networkLiveData, appPreferences, accountRepository, triangleActionHolder, analyticsEventBus);
    }
}
