package ca.renlerix.app;

import provider.Provider2;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Each get() builds a new AccountSettingsFragmentInjectorFactory over component.component; nothing
 * is cached.
 */
@Instrumented
public final class ComponentObjectProvider2 implements Provider2<Object> {

    public final TriangleAppComponent component;

    public ComponentObjectProvider2(TriangleAppComponent triangleAppComponent) {
        this.component = triangleAppComponent;
    }

    @Override
    public Object get() {
        return new AccountSettingsFragmentInjectorFactory(component.component);
    }
}
