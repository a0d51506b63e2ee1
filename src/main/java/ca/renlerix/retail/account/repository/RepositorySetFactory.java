package ca.renlerix.retail.account.repository;

import android.content.Context;

import app.gigya.GigyaClient;
import app.storage.ApplicationSettings;
import app.prefs.AppPreferences;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.common.data.networking.AppCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import javax.inject.Provider;
import inject.TypedProvider;

import java.util.HashSet;

/**
 * Builds the interceptor set. Every call returns a new HashSet holding exactly one ApiInterceptor.
 */
@Instrumented
public final class RepositorySetFactory implements Provider {
    public final TypedProvider<Context> contextProvider;
    public final TypedProvider<GigyaClient> serviceProvider;
    public final TypedProvider<ApplicationSettings> cacheProvider;
    public final TypedProvider<AppCookieManager> networkProvider;
    public final TypedProvider<AnalyticsEventBus> configProvider;
    public final TypedProvider<AppPreferences> dataProvider;

    public RepositorySetFactory(
      ContextProvider contextProvider,
      TypedProvider serviceProvider,
      TypedProvider cacheProvider,
      TypedProvider networkProvider,
      TypedProvider configProvider,
      TypedProvider dataProvider
    ) {
        this.contextProvider = contextProvider;
        this.serviceProvider = serviceProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        GigyaClient service = this.serviceProvider.get();
        ApplicationSettings cache = this.cacheProvider.get();
        AppCookieManager network = this.networkProvider.get();
        AnalyticsEventBus analyticsEventBus = this.configProvider.get();
        AppPreferences data = this.dataProvider.get();
        HashSet set = new HashSet<>();
        // The string is read from context on each call, so it follows the current resources.
        String string = context.getString(2132019218);
        set.add(new ApiInterceptor(context, service, cache, network, analyticsEventBus, string, data, "triangle/app"));
        return set;
    }
}
