/*
 * Fills the injectable fields of a PrivacyCharterFragment. The PrivacyCharterViewModelFactory
 * delegate is built once from the interceptor provider alone, and each inject call registers it
 * under PrivacyCharterViewModel. This injector also sets the userSettingsRepository and dataStore
 * fields.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.privacy_charter.PrivacyCharterFragment;

import app.connectivity.InjectorFactory;
import app.privacy.navigation.PrivacyCharterViewModel;
import app.privacy.navigation.PrivacyCharterViewModelFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;
import java.util.Map;

@Instrumented
public final class PrivacyCharterFragmentInjector implements AndroidInjector {

    public final PrivacyCharterViewModelFactory delegate;
    public final TriangleAppComponent component;

    public PrivacyCharterFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        this.delegate = new PrivacyCharterViewModelFactory(component.interceptorProvider);
    }

    @Override
    public final void inject(Object object) {
        final PrivacyCharterFragment privacyCharterFragment = (PrivacyCharterFragment) object;
        privacyCharterFragment.androidInjector = component.createInjectorMap();
        Map map = Collections.singletonMap(PrivacyCharterViewModel.class, delegate);
        privacyCharterFragment.viewModelFactory = new InjectorFactory(map);
        privacyCharterFragment.analyticsEventBus = component.configProvider.get();
        privacyCharterFragment.childFragmentInjector = component.createInjectorMap();
        // These two fields are read from sharedPrefsProvider and webViewProvider on every inject
        // call, after the common fields, so injecting the fragment again replaces them with
        // whatever those providers return at that point.
        privacyCharterFragment.userSettingsRepository = component.sharedPrefsProvider.get();
        privacyCharterFragment.dataStore = component.webViewProvider.get();
    }
}
