/*
 * Fills the injectable fields of a VerificationEmailFragment. A RegistrationViewModelProvider is
 * built once from four component providers: interceptor, config, shared preferences and store
 * repository, in that order. It becomes the delegate that each inject call registers under
 * RegistrationViewModel.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.registration.verification_email.VerificationEmailFragment;

import app.connectivity.InjectorFactory;
import navigation.RegistrationViewModel;
import navigation.RegistrationViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of {@link VerificationEmailFragment}.
 */
@Instrumented
public final class VerificationEmailFragmentInjector implements AndroidInjector {

    public final RegistrationViewModelProvider delegate;
    public final TriangleAppComponent component;

    public VerificationEmailFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // sharedPrefsProvider and storeRepositoryProvider go only to the delegate; the fragment
        // itself gets no field from them.
        this.delegate = new RegistrationViewModelProvider(
                component.interceptorProvider,
                component.configProvider,
                component.sharedPrefsProvider,
                component.storeRepositoryProvider);
    }

    @Override
    public final void inject(Object object) {
        // A non-matching object throws ClassCastException; null passes the cast and fails on the
        // following field write.
        final VerificationEmailFragment verificationEmailFragment = (VerificationEmailFragment) object;
        verificationEmailFragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(RegistrationViewModel.class, delegate);
        verificationEmailFragment.viewModelFactory = new InjectorFactory(map);
        verificationEmailFragment.analyticsEventBus = component.configProvider.get();
        verificationEmailFragment.childFragmentInjector = component.createInjectorMap();
    }
}
