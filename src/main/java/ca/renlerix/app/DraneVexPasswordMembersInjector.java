/*
 * Injects a DraneVexPasswordFragment using a ForcedResetPasswordViewModelFactory that the
 * constructor builds once from the component's interceptor, config and store repository providers.
 * Every inject call reuses that factory inside a new InjectorFactory and fetches fresh values for
 * the remaining fields.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.forcedresetpwd.DraneVexPasswordFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.connectivity.InjectorFactory;

import app.auth.nav.DraneVexPasswordViewModel;
import resetpassword.ForcedResetPasswordViewModelFactory;

import java.util.Collections;

@Instrumented
public final class DraneVexPasswordMembersInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final ForcedResetPasswordViewModelFactory dependencies;

    public DraneVexPasswordMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // Built eagerly here, once per injector, so the three providers are read from the
        // component at construction rather than at inject time.
        this.dependencies = new ForcedResetPasswordViewModelFactory(
            this.component.interceptorProvider,
            this.component.configProvider,
            this.component.storeRepositoryProvider);

    }

    /**
     * Only a DraneVexPasswordFragment is accepted. The InjectorFactory map holds just
     * DraneVexPasswordViewModel, and both injector fields come from separate
     * createInjectorMap() calls.
     */
    @Override
    public final void inject(Object instance) {
        DraneVexPasswordFragment fragment = (DraneVexPasswordFragment)instance;
        fragment.androidInjector = this.component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(
            DraneVexPasswordViewModel.class,
            this.dependencies));
        // A fresh get() on configProvider per inject supplies the analytics bus.
        fragment.analyticsEventBus = this.component.configProvider.get();
        fragment.childFragmentInjector = this.component.createInjectorMap();
    }
}
