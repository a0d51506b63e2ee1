/*
 * Fills the fields of a CttOtpVerificationFragment from a TriangleAppComponent. The constructor
 * builds one DependencyFactory from the interceptor and profile providers. Each inject call reuses
 * it inside a new single-entry map keyed by OtpViewModel, and the fragment also receives
 * emailPreferences and userSettings.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import app.connectivity.InjectorFactory;
import app.core.otp.DependencyFactory;
import app.core.otp.OtpViewModel;
import ca.renlerix.retail.authorization.otp_verification.CttOtpVerificationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class OtpVerificationInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final DependencyFactory viewModelProvider;

    public OtpVerificationInjector(TriangleAppComponent component) {
        this.component = component;
        this.viewModelProvider = new DependencyFactory(component.interceptorProvider, component.profileProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException unless the instance is a CttOtpVerificationFragment.
        final CttOtpVerificationFragment target = (CttOtpVerificationFragment) instance;
        final TriangleAppComponent component = this.component;
        target.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(OtpViewModel.class, viewModelProvider);
        target.viewModelFactory = new InjectorFactory(map);
        target.analyticsEventBus = component.configProvider.get();
        target.childFragmentInjector = component.createInjectorMap();
        // emailPreferences comes from userPreferencesProvider and userSettings from clockProvider,
        // with one get() call each per injection.
        target.emailPreferences = component.userPreferencesProvider.get();
        target.userSettings = component.clockProvider.get();
    }
}
