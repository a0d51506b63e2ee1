package security.profiling;

import android.app.Application;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jk.c_2;
import jk.e_2;

@Instrumented
public final class TmxProfilingComponentsFactory implements jk.b_2 {
    public final e_2<Application> applicationProvider;

    /**
     * The provider is stored as e_2, so the passed c_2 must be assignable to it.
     */
    public TmxProfilingComponentsFactory(c_2 applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        // A new holder is built on every call and holds the application from the provider.
        Application application = this.applicationProvider.get();
        TmxProfilingComponents tmxProfilingComponents = new TmxProfilingComponents();
        tmxProfilingComponents.application = application;
        return tmxProfilingComponents;
    }
}
