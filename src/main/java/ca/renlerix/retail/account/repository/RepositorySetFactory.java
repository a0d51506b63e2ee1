/*
 * Injection provider that, on each get(), resolves its six providers and returns a new HashSet
 * holding exactly one ApiInterceptor built from them. The interceptor also receives a string read
 * from the context's resources and a fixed literal.
 */
package ca.renlerix.retail.account.repository;

import android.content.Context;

import app.gigya.GigyaClient;
import app.storage.ApplicationSettings;
import app.prefs.AppPreferences;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.common.data.networking.CtcCookieManager;

import com.newrelic.agent.android.instrumentation.Instrumented;

import inject.ContextProvider;
import javax.inject.Provider;

import java.util.HashSet;

@Instrumented
public final class RepositorySetFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<GigyaClient> serviceProvider;
    public final Provider<ApplicationSettings> cacheProvider;
    public final Provider<CtcCookieManager> networkProvider;
    public final Provider<AnalyticsEventBus> configProvider;
    public final Provider<AppPreferences> dataProvider;

    public RepositorySetFactory(
      ContextProvider contextProvider,
      Provider serviceProvider,
      Provider cacheProvider,
      Provider networkProvider,
      Provider configProvider,
      Provider dataProvider
    ) {
        // contextProvider is a ContextProvider stored as Provider<Context>; the remaining raw
        // Providers are narrowed by their field types.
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
        CtcCookieManager network = this.networkProvider.get();
        AnalyticsEventBus analyticsEventBus = this.configProvider.get();
        AppPreferences data = this.dataProvider.get();
        // A new mutable set is created on every call, so no two callers share one; it holds only
        // the interceptor added below.
        HashSet set = new HashSet<>();
        // Read from the freshly provided Context on every call, so the value follows that
        // context's resources.
        String string = context.getString(2132019218);
        set.add(new ApiInterceptor(context, service, cache, network, analyticsEventBus, string, data, "triangle/app"));
        return set;
    }
}
