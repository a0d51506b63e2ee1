/*
 * Provider that builds a new AppContextHolder around the Context from its injected provider on
 * each get call, so no instance is cached or shared between calls.
 */
package app.bootstrap;


import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ProviderFactory implements Provider {
    public final Provider<Context> contextProvider;

    public ProviderFactory(Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new AppContextHolder(this.contextProvider.get());
    }
}
