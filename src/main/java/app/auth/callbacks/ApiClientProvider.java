/*
 * Supplies a new ApiClient2 on every get(), built with a RequestUtil taken from the injected
 * provider at that moment; instances are not cached here.
 */
package app.auth.callbacks;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.api.RequestUtil;
import javax.inject.Provider;

@Instrumented
public final class ApiClientProvider implements Provider {
    public final Provider<RequestUtil> sdkProvider;

    public ApiClientProvider(Provider<RequestUtil> sdkProvider) {
        this.sdkProvider = sdkProvider;
    }

    @Override
    public Object get() {
        return new ApiClient2(sdkProvider.get());
    }
}
