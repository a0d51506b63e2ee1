package ca.renlerix.app;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.ContextProvider;
import di.Provider;
import di.Provider2;

@Instrumented
public final class FragmentTitleMapProvider implements Provider {
    public final Provider2<Context> contextProvider;

    public FragmentTitleMapProvider(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new FragmentTitleMap on every call, so each one resolves its screen names against
     * whatever context is supplied at that moment.
     */
    @Override
    public final Object get() {
        return new FragmentTitleMap(contextProvider.get());
    }
}
