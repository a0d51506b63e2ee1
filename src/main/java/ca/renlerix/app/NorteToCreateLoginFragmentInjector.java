/*
 * Fills the injectable fields of a NorteToCreateLoginFragment. The constructor builds an
 * AccountSettingsViewModelFactory from the image-loader and survey providers. It passes that, with
 * the interceptor and config providers, into a NorteToModelProvider, which becomes the delegate.
 * Each inject call wraps that delegate for the fragment and sets the remaining fields from the
 * component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment;

import app.connectivity.InjectorFactory;
import app.raldatec.CreateLoginViewModel;
import app.raldatec.NorteToModelProvider;
import app.di.account.AccountSettingsViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

/**
 * Injects the dependencies of NorteToCreateLoginFragment.
 */
@Instrumented
public final class NorteToCreateLoginFragmentInjector implements AndroidInjector {

    public final NorteToModelProvider delegate;
    public final TriangleAppComponent component;

    public NorteToCreateLoginFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // The AccountSettingsViewModelFactory is built here once and lives inside the delegate for
        // as long as the injector does; it is not kept as a field of its own.
        this.delegate = new NorteToModelProvider(
                component.interceptorProvider,
                component.configProvider,
                new AccountSettingsViewModelFactory(component.imageLoaderProvider,
                        component.surveyProvider));
    }

    @Override
    public final void inject(Object object) {
        final NorteToCreateLoginFragment norteToCreateLoginFragment = (NorteToCreateLoginFragment) object;
        norteToCreateLoginFragment.androidInjector = component.createInjectorMap();
        // The key is CreateLoginViewModel.class, mapped to the NorteToModelProvider
        // delegate.
        Map map = Collections.singletonMap(CreateLoginViewModel.class, delegate);
        norteToCreateLoginFragment.viewModelFactory = new InjectorFactory(map);
        norteToCreateLoginFragment.analyticsEventBus = component.configProvider.get();
        norteToCreateLoginFragment.childFragmentInjector = component.createInjectorMap();
    }
}
