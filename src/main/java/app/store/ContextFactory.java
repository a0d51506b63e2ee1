/*
 * Dagger factory that builds a StoreRepository from the injected Context; it keeps no instance of
 * its own, so every get() call returns a fresh repository.
 */
package app.store;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.Factory;
import javax.inject.Provider;

@Instrumented
public final class ContextFactory implements Factory {

    public final Provider<Context> contextProvider;

    public ContextFactory(final dagger.internal.Provider provider) {
        contextProvider = provider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new StoreRepository(context);
    }
}
