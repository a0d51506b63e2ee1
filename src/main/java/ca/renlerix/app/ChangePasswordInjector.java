/*
 * Fills the dependency fields of a ChangePasswordFragment. A VerificationViewModel_Factory, built
 * once from the interceptor and survey providers, backs the fragment's InjectorFactory under the
 * VerificationViewModel.class key. Every fragment injected by the same injector therefore shares
 * that factory.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.change_password.ChangePasswordFragment;
import app.connectivity.InjectorFactory;
import app.di.verification.VerificationViewModel;
import app.di.verification.VerificationViewModel_Factory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

/**
 * A dependency injector for ChangePasswordFragment
 */
@Instrumented
public final class ChangePasswordInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final VerificationViewModel_Factory memberInjector;

    public ChangePasswordInjector(TriangleAppComponent component) {
        this.component = component;
        memberInjector = new VerificationViewModel_Factory(component.interceptorProvider, component.surveyProvider);
    }

    @Override
    public void inject(final Object instance) {
        // Any other argument type throws ClassCastException before a field is written.
        ChangePasswordFragment f = (ChangePasswordFragment) instance;
        f.androidInjector = component.createInjectorMap();
        // The raw Map cast drops the inferred generic type of the single-entry map before it is
        // passed to InjectorFactory.
        f.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(VerificationViewModel.class, memberInjector));
        f.analyticsEventBus = component.configProvider.get();
        f.childFragmentInjector = component.createInjectorMap();
    }
}
