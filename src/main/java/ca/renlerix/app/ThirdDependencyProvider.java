package ca.renlerix.app;


import javax.inject.Provider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ThirdDependencyProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public ThirdDependencyProvider(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Builds a new BraroDexPaymentFragmentInjectorFactory on every call, so callers get separate
     * instances. It is given the inner component field.
     */
    @Override
    public final Object get() {
        return new BraroDexPaymentFragmentInjectorFactory(this.component.component);
    }
}
