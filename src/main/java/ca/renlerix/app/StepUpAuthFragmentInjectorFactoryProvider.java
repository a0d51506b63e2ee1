package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() builds a new StepUpAuthFragmentInjectorFactory from component.component. Nothing is
 * cached.
 */
@Instrumented
public final class StepUpAuthFragmentInjectorFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public StepUpAuthFragmentInjectorFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new StepUpAuthFragmentInjectorFactory(component.component);
    }
}
