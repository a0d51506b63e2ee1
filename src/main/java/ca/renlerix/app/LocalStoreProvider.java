/*
 * Exposes, through an untyped javax.inject Provider, CtcCreateIdFragmentInjectorFactory instances
 * tied to the app component. The component reference is fixed at construction, but its component
 * field is read again on each call.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LocalStoreProvider implements javax.inject.Provider<Object> {
    public final TriangleAppComponent appComponent;

    public LocalStoreProvider(TriangleAppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Each get() builds a new CtcCreateIdFragmentInjectorFactory over appComponent.component; nothing
     * is cached.
     */
    @Override
    public final Object get() {
        return new CtcCreateIdFragmentInjectorFactory(this.appComponent.component);
    }
}
