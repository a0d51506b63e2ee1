package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each call to get() returns a new DalviZoFragmentFactory bound to appComponent.component.
 */
@Instrumented
public final class DalviZoFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public DalviZoFactoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new DalviZoFragmentFactory(appComponent.component);
    }
}
