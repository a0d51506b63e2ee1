package ca.renlerix.app;

import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DalviZoFragmentFactory implements hk.a_2.a_3 {
    public final TriangleAppComponent component;

    public DalviZoFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Each call builds a new injector; a wrong instance type throws ClassCastException before
     * that.
     */
    @Override
    public final hk.a_2 create(Object instance) {
        DalviZoFragment fragment = (DalviZoFragment) instance;
        return new DalviZoFragmentInjector(component);
    }
}
