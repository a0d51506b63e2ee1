package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Each get() returns a new EditEmailSubcomponentFactory from component.component. Nothing is
 * cached.
 */
@Instrumented
public final class EditEmailSubcomponentFactoryProvider implements Provider2<Object> {
    public final AppComponent component;

    public EditEmailSubcomponentFactoryProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new EditEmailSubcomponentFactory(component.component);
    }
}
