/*
 * Each get call returns a new ResendEmailSubcomponentFactory built from the TriangleAppComponent
 * itself, not from its component field.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ResendEmailFactoryProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public ResendEmailFactoryProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final Object get() {
        return new ResendEmailSubcomponentFactory(appComponent);
    }
}
