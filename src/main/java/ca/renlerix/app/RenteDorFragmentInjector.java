/*
 * Injects the fields of a RenteDorFragment. Its RenteDorViewModelFactory is built from the
 * interceptor, survey, config and account repository providers. Each inject call wraps that
 * factory in a new InjectorFactory and sets the fragment's injector maps and analyticsEventBus
 * from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.manage_cards.RenteDorFragment;
import app.connectivity.InjectorFactory;
import account.rentedor.RenteDorViewModel;
import account.rentedor.RenteDorViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * Injects a RenteDorFragment. Its view model factory is created once per injector and shared by
 * every injection.
 */
@Instrumented
public final class RenteDorFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final RenteDorViewModelFactory memberInjector;

    public RenteDorFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new RenteDorViewModelFactory(component.interceptorProvider, component.surveyProvider, component.configProvider, component.accountRepositoryProvider);

    }

    @Override
    public void inject(Object instance) {
        // A non-RenteDorFragment argument throws ClassCastException before any field is set.
        RenteDorFragment f = (RenteDorFragment) instance;
        f.androidInjector = component.createInjectorMap();
        // RenteDorViewModel is the only key in this single-entry map.
        f.viewModelFactory = new InjectorFactory(Collections.singletonMap(RenteDorViewModel.class, (javax.inject.Provider<?>) memberInjector));
        // configProvider feeds both analyticsEventBus here and the view-model factory's third
        // constructor argument.
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();

    }
}
