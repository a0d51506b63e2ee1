/*
 * Fills the injectable fields of a StepUpAuthFragment. The constructor wraps the component's
 * imageLoaderProvider in a ContextProvider and passes it, after the interceptor and config
 * providers, to a ResendViewModelFactory. That factory is kept as the delegate and registered
 * under StepUpAuthViewModel by each inject call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.l2stepup.step_up_auth.StepUpAuthFragment;

import app.connectivity.InjectorFactory;
import auth.stepup.ContextProvider;
import bank.stepup.ResendViewModelFactory;
import bank.stepup.StepUpAuthViewModel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link StepUpAuthFragment}.
 */
@Instrumented
public final class StepUpAuthFragmentInjector implements AndroidInjector {

    public final ResendViewModelFactory delegate;
    public final TriangleAppComponent component;

    public StepUpAuthFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new ResendViewModelFactory(
                component.interceptorProvider,
                component.configProvider,
                new ContextProvider(component.imageLoaderProvider));
    }

    @Override
    public final void inject(Object object) {
        final StepUpAuthFragment stepUpAuthFragment = (StepUpAuthFragment) object;
        stepUpAuthFragment.androidInjector = component.createInjectorMap();
        // The map is keyed by StepUpAuthViewModel while the delegate is a ResendViewModelFactory;
        // the key class is fixed here, independent of the delegate's own type.
        Map map = Collections.singletonMap(StepUpAuthViewModel.class, delegate);
        stepUpAuthFragment.viewModelFactory = new InjectorFactory(map);
        stepUpAuthFragment.analyticsEventBus = component.configProvider.get();
        stepUpAuthFragment.childFragmentInjector = component.createInjectorMap();
    }
}
