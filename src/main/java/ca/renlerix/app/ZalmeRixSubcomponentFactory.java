package ca.renlerix.app;

import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injection.FragmentInjector;

@Instrumented
public final class ZalmeRixSubcomponentFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public ZalmeRixSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final FragmentInjector create(Object fragment) {
        // The cast only enforces the argument type, throwing ClassCastException otherwise; every
        // call builds a new subcomponent.
        ZalmeRixFragment zalmeRixFragment = (ZalmeRixFragment) fragment;
        return new ZalmeRixSubcomponent(component);
    }
}
