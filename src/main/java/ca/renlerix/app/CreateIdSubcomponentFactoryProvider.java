package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Builds a new CreateIdSubcomponentFactory from component.component on each get(). No instance is
 * kept.
 */
@Instrumented
public final class CreateIdSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public CreateIdSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new CreateIdSubcomponentFactory(component.component);
    }
}
