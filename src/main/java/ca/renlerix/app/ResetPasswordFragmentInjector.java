/*
 * Holds two injectors for two different ResetPasswordFragment classes that share a simple name.
 * The outer class fills the authorization fragment using a ResetPasswordFactory keyed by the
 * actions-package ResetPasswordViewModel. The nested SimplifiedRegistration fills the
 * simplified-registration fragment using a ResetPasswordViewModelFactory keyed by the ui-package
 * ResetPasswordViewModel. Both factories take only the interceptor and store repository providers.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment;
import app.resetpassword.actions.ResetPasswordFactory;
import app.resetpassword.actions.ResetPasswordViewModel;
import app.connectivity.InjectorFactory;
import resetpassword.ResetPasswordViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class ResetPasswordFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;

    public final ResetPasswordFactory membersInjector;

    public ResetPasswordFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // Built once here and reused by every inject call of this instance.
        membersInjector = new ResetPasswordFactory(component.interceptorProvider, component.storeRepositoryProvider);
    }

    @Override
    public final void inject(Object instance) {
        ResetPasswordFragment typedInstance = (ResetPasswordFragment) instance;
        typedInstance.androidInjector = component.createInjectorMap();
        // The key is app.resetpassword.actions.ResetPasswordViewModel, not the ui-package class
        // used by SimplifiedRegistration below.
        Map map = Collections.singletonMap(ResetPasswordViewModel.class, membersInjector);
        typedInstance.viewModelFactory = new InjectorFactory(map);
        typedInstance.analyticsEventBus = component.configProvider.get();
        typedInstance.childFragmentInjector = component.createInjectorMap();
    }

    /**
     * The injector of the simplified-registration ResetPasswordFragment. The
     * ResetPasswordViewModelFactory is made once in the constructor and shared by all fragments
     * this injector injects.
     */
    @Instrumented
    public static final class SimplifiedRegistration implements AndroidInjector {

      public final TriangleAppComponent component;

      public final ResetPasswordViewModelFactory resetPasswordViewModelFactory;

      public SimplifiedRegistration(TriangleAppComponent component) {
        this.component = component;
        resetPasswordViewModelFactory = new ResetPasswordViewModelFactory(component.interceptorProvider, component.storeRepositoryProvider);
      }

      @Override
      public void inject(Object instance) {
        // Fully qualified because the imported ResetPasswordFragment names the authorization
        // class; passing that class instead throws ClassCastException.
        ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment fragment =
            (ca.renlerix.retail.simplifiedregistration.reset_password.ResetPasswordFragment) instance;
        fragment.androidInjector = component.createInjectorMap();
        // Fully qualified so the key does not resolve to the imported actions-package
        // ResetPasswordViewModel.
        Map viewModelProviders =
            Collections.singletonMap(app.resetpassword.ui.ResetPasswordViewModel.class, resetPasswordViewModelFactory);
        fragment.viewModelFactory = new InjectorFactory(viewModelProviders);
        // As in the outer inject, analyticsEventBus comes from configProvider at inject time.
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
      }
    }
}
