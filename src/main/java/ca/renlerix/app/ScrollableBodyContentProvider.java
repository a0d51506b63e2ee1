package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import di.Provider2;

/**
 * Returns a new ScrollableBodyContent built from component.component on every get(). Nothing is
 * cached.
 */
@Instrumented
public final class ScrollableBodyContentProvider implements Provider2<Object> {
    public final AppComponent component;

    public ScrollableBodyContentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ScrollableBodyContent(component.component);
    }
}
