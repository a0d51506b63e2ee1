package app.bootstrap;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.ContextProvider;
import di.Provider;
import di.TypedProvider;

/**
 * Returns a new AppContextHolder on each get(), wrapping the context supplied at that moment.
 */
@Instrumented
public final class ProviderFactory implements Provider {
    public final TypedProvider<Context> contextProvider;

    public ProviderFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override // di.Provider
    public Object get() {
        return new AppContextHolder(this.contextProvider.get());
    }
}
