/*
 * Each get() call builds and returns a new AccountLearnMoreInjectorFactory from
 * component.component of the stored TriangleAppComponent, and keeps no instance between calls.
 */
package ca.renlerix.app;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountLearnMoreInjectorFactoryProvider implements Provider<Object> {
    /**
     * The field is read on every get() call, not in the constructor.
     */
    public final TriangleAppComponent component;

    public AccountLearnMoreInjectorFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new AccountLearnMoreInjectorFactory(component.component);
    }
}
