/*
 * A javax.inject Provider whose get constructs a new Mapper from the component's inner component
 * field on every call, with no caching.
 */
package ca.renlerix.app;

import com.newrelic.agent.android.instrumentation.Instrumented;

import javax.inject.Provider;

@Instrumented
public final class MapperProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public MapperProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return new Mapper(component.component);
    }
}
