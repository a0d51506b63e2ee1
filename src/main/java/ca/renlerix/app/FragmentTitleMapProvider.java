/*
 * Builds a new FragmentTitleMap on each get() from the Context the wrapped dagger Factory returns.
 */
package ca.renlerix.app;


import dagger.internal.Factory;
import javax.inject.Provider;
import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;


@Instrumented
public final class FragmentTitleMapProvider implements Provider {
    public final Provider<Context> contextProvider;

    public FragmentTitleMapProvider(Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // No caching: each call rebuilds the map and resolves every string again.
        return new FragmentTitleMap(contextProvider.get());
    }
}
