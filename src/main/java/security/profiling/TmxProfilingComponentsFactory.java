/*
 * Creates a new TmxProfilingComponents on each get call, filling in the Application from the
 * stored provider and leaving the profiling handle null.
 */
package security.profiling;

import android.app.Application;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class TmxProfilingComponentsFactory implements dagger.internal.Factory {
    public final Provider<Application> applicationProvider;

    /**
     * The provider is stored as Provider, so the passed dagger.internal.Provider must be assignable to it.
     */
    public TmxProfilingComponentsFactory(dagger.internal.Provider applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // The provider is read on every call, so each holder gets whatever Application it supplies
        // at that moment.
        Application application = this.applicationProvider.get();
        TmxProfilingComponents tmxProfilingComponents = new TmxProfilingComponents();
        tmxProfilingComponents.application = application;
        return tmxProfilingComponents;
    }
}
