package app.auth.callbacks;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.RequestUtil;
import app.di.Provider;
import app.di.Provider2;

/**
 * Each get() builds a new ApiClient2 from a fresh sdkProvider.get() call, and nothing is cached.
 */
@Instrumented
public final class ApiClientProvider implements Provider {
    public final Provider2<RequestUtil> sdkProvider;

    public ApiClientProvider(Provider2<RequestUtil> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public Object get() {
        return new ApiClient2(sdkProvider.get());
    }
}
