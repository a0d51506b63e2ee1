/*
 * Dagger factory that takes an ApiClient2 from its provider on each get call and wraps it in a new
 * AppConfigHolder.
 */
package app.network.response;


import dagger.internal.Factory;
import javax.inject.Provider;
import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AppConfigProvider implements Factory {
    public final Provider<ApiClient2> provider;

    public AppConfigProvider(Provider<ApiClient2> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ApiClient2 apiClient2 = this.provider.get();
        return new AppConfigHolder(apiClient2);
    }
}
