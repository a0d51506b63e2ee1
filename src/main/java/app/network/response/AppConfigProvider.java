package app.network.response;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.b_2;
import jk.e_2;

@Instrumented
public final class AppConfigProvider implements b_2 {
    public final e_2<ApiClient2> provider;

    public AppConfigProvider(e_2<ApiClient2> provider) {
        this.provider = provider;
    }

    /**
     * Nothing is cached: each call fetches from provider again and wraps the result in a new
     * AppConfigHolder.
     */
    @Override
    public final Object get() {
        ApiClient2 apiClient2 = this.provider.get();
        return new AppConfigHolder(apiClient2);
    }
}
