/*
 * Injects a NorteToPinEntryFragment. The constructor nests an AccountSettingsViewModelFactory,
 * built from the image-loader and survey providers, inside a ProfileViewModelFactory together with
 * the interceptor and config providers. inject registers that one object under PinViewModel in a
 * single-entry map and passes the map to InjectorFactory. It then copies the analytics bus and the
 * two injector maps from the component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

import app.di.account.AccountSettingsViewModelFactory;
import app.navigation2.PinViewModel;
import app.navigation2.ProfileViewModelFactory;
import app.connectivity.InjectorFactory;

@Instrumented
public final class NorteToPinEntrySubcomponent implements AndroidInjector {

    public final TriangleAppComponent component;

    public NorteToPinEntrySubcomponent(TriangleAppComponent component) {
        this.component = component;
        this.pinEntryBinding = new ProfileViewModelFactory(component.interceptorProvider, component.configProvider,
                new AccountSettingsViewModelFactory(component.imageLoaderProvider, component.surveyProvider));
    }

    /**
     * Created once per subcomponent instance and shared by every inject call made on it.
     */
    public final ProfileViewModelFactory pinEntryBinding;

    @Override
    public final void inject(Object arg) {
        // Throws ClassCastException unless the argument is a NorteToPinEntryFragment.
        NorteToPinEntryFragment norteToEnrolFragment = (NorteToPinEntryFragment) arg;
        norteToEnrolFragment.androidInjector = component.createInjectorMap();
        // The raw Map cast erases the key and value types that singletonMap inferred, so the map
        // reaches the InjectorFactory constructor unchecked.
        norteToEnrolFragment.viewModelFactory =
                new InjectorFactory((java.util.Map) Collections.singletonMap(PinViewModel.class, pinEntryBinding));
        norteToEnrolFragment.analyticsEventBus = component.configProvider.get();
        norteToEnrolFragment.childFragmentInjector = component.createInjectorMap();
    }
}
