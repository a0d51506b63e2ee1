package ca.renlerix.app;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SecondDependencyProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public SecondDependencyProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Builds a new RenteDorFragmentInjectorFactory on every call, so callers get separate
     * instances. It is given the inner component field, not this component.
     */
    @Override
    public final Object get() {
        return new RenteDorFragmentInjectorFactory(this.component.component);
    }
}
