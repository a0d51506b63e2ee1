/*
 * Fills an AnnualTopUpFragment's dependency fields from the shared TriangleAppComponent. The
 * constructor builds one AnnualTopUpViewModelFactory from the component's interceptor and config
 * providers. inject reuses that factory as the only entry in the fragment's view-model map and
 * reads the other fields from the component on each call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.talratro.annual_top_up.AnnualTopUpFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import annualtopup.AnnualTopUpViewModel;
import topup.AnnualTopUpViewModelFactory;
import app.connectivity.InjectorFactory;

@Instrumented
public final class AnnualTopUpSubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public AnnualTopUpSubcomponent(TriangleAppComponent component) {
        this.component = component;
        this.annualTopUpPresenterBinding = new AnnualTopUpViewModelFactory(component.interceptorProvider, component.configProvider);
    }

    /**
     * Assigned once in the constructor, so every inject call on this instance hands the fragment
     * the same factory.
     */
    public final AnnualTopUpViewModelFactory annualTopUpPresenterBinding;

    @Override
    public final void inject(Object arg) {
        // The cast runs before any assignment, so an argument of another type throws
        // ClassCastException and leaves no field set.
        AnnualTopUpFragment fragment = (AnnualTopUpFragment) arg;
        fragment.androidInjector = component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(AnnualTopUpViewModel.class, annualTopUpPresenterBinding));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
