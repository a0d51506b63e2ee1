/*
 * Builds a new StepUpInitiator each time get is called, asking the wrapped provider for an
 * ApiClient2 on every call; nothing is cached here.
 */
package auth.stepup;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.auth.callbacks.ApiClient2;
import javax.inject.Provider;

@Instrumented
public final class ContextProvider implements Provider {
    public final Provider<ApiClient2> provider;
    public ContextProvider(Provider<ApiClient2> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ApiClient2 client = this.provider.get();
        return new StepUpInitiator(client);
    }
}
