/*
 * Injects a PersonalInformationFragment from a TriangleAppComponent. The constructor assembles one
 * PersonalInfoViewModelFactory. Each inject puts that same factory into a new InjectorFactory
 * under the AlertContactsViewModel key, then fills the two injector fields and the analytics bus.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;

import app.network.callbacks.DependencyProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.connectivity.InjectorFactory;

import app.contactinfo2.AlertContactsViewModel;
import app.contactinfo2.PersonalInfoViewModelFactory;

import app.injection.ProviderFactory;

import app.inject.PaymentScreenProvider;

import app.di.providers.ContentFactoryProvider;

import java.util.Collections;

@Instrumented
public final class PersonalInformationMembersInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final PersonalInfoViewModelFactory dependencies;

    public PersonalInformationMembersInjector(TriangleAppComponent component) {
        this.component = component;
        // imageLoaderProvider feeds two separate wrapper chains here, one through
        // PaymentScreenProvider and ProviderFactory and one through DependencyProvider and
        // ContentFactoryProvider; both are built once per injector.
        this.dependencies = new PersonalInfoViewModelFactory(
            this.component.interceptorProvider,
            new ProviderFactory(
                new PaymentScreenProvider(
                    this.component.imageLoaderProvider)),
            this.component.configProvider,
            new ContentFactoryProvider(
                new DependencyProvider(
                    this.component.imageLoaderProvider)));

    }

    @Override
    public final void inject(Object instance) {
        PersonalInformationFragment fragment = (PersonalInformationFragment)instance;
        fragment.androidInjector = this.component.createInjectorMap();
        // The explicit type arguments make the map a Map<Class<?>, Provider<?>>, which compiles
        // only because PersonalInfoViewModelFactory is a javax.inject.Provider.
        fragment.viewModelFactory = new InjectorFactory(Collections.<Class<?>, javax.inject.Provider<?>>singletonMap(
            AlertContactsViewModel.class,
            this.dependencies));
        fragment.analyticsEventBus = this.component.configProvider.get();
        fragment.childFragmentInjector = this.component.createInjectorMap();
    }
}
