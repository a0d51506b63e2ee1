/*
 * Each get() call returns a new PersonalInformationFragmentInjectorFactory built from the held
 * TriangleAppComponent's component field rather than the TriangleAppComponent itself.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class PersonalInformationFragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * Read only inside get().
     */
    public final TriangleAppComponent component;

    public PersonalInformationFragmentInjectorFactoryProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PersonalInformationFragmentInjectorFactory(component.component);
    }
}
