package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() builds a new PersonalInformationFragmentInjectorFactory from component.component. The
 * provider keeps no instance.
 */
@Instrumented
public final class PersonalInformationFragmentInjectorFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public PersonalInformationFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new PersonalInformationFragmentInjectorFactory(component.component);
    }
}
