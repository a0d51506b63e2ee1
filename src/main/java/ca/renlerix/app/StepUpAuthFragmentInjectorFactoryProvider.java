/*
 * Creates a new StepUpAuthFragmentInjectorFactory on every get() call, passing the held
 * TriangleAppComponent's component field rather than the TriangleAppComponent itself.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class StepUpAuthFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * Read only inside get().
     */
    public final TriangleAppComponent component;

    public StepUpAuthFragmentInjectorFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new StepUpAuthFragmentInjectorFactory(component.component);
    }
}
