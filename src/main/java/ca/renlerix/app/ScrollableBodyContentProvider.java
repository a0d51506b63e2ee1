/*
 * Returns a new ScrollableBodyContent on each get() call, built from the component field of the
 * held TriangleAppComponent; nothing is cached.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class ScrollableBodyContentProvider implements Provider<Object> {
    public final TriangleAppComponent component;

    public ScrollableBodyContentProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new ScrollableBodyContent(component.component);
    }
}
