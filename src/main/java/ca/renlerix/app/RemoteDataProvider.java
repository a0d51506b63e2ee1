/*
 * Exposes, through an untyped javax.inject Provider, BrilaTorFragmentInjectorFactory instances
 * tied to the app component. The component reference is fixed at construction, while its component
 * field is read on every call.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class RemoteDataProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public RemoteDataProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() builds a new BrilaTorFragmentInjectorFactory over appComponent.component; nothing
     * is cached.
     */
    @Override
    public final Object get() {
        return new BrilaTorFragmentInjectorFactory(this.appComponent.component);
    }
}
