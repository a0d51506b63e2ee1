/*
 * Each create call returns a new AnnualTopUpSubcomponent bound to the shared component. The
 * argument is cast only to check its type and is not passed on; anything but an
 * AnnualTopUpFragment throws ClassCastException.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.talratro.annual_top_up.AnnualTopUpFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AnnualTopUpSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public AnnualTopUpSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object fragment) {
        AnnualTopUpFragment annualTopUpFragment = (AnnualTopUpFragment) fragment;
        return new AnnualTopUpSubcomponent(component);
    }

}
