/*
 * Provider whose get() builds a new BaseFragmentSubcomponentFactoryTwo on each call, so no
 * instance is shared between callers.
 */
package ca.renlerix.app;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FirstDependencyProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public FirstDependencyProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        // Passes the held component's inner component field, not the held component itself.
        BaseFragmentSubcomponentFactoryTwo baseFragmentSubcomponentFactoryTwo = new BaseFragmentSubcomponentFactoryTwo(this.component.component);
        return baseFragmentSubcomponentFactoryTwo;
    }
}
