/*
 * Prepares ContactInformationFragment instances for use. The constructor assembles one
 * ContactInfoViewModelProvider from seven arguments, two of them wrappers around
 * imageLoaderProvider. Inject then hands that same provider to a one-entry InjectorFactory keyed
 * by ContactInfoViewModel and sets the fragment's injector maps and event bus, so reusing the
 * injector reuses the provider.
 */
package ca.renlerix.app;

import app.connectivity.InjectorFactory;
import app.contactinfo.ContactInfoViewModel;
import app.contactinfo.ContactInfoViewModelProvider;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;

import auth.stepup.ContextProvider;

import ca.renlerix.bank.contact_info.ContactInformationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

import java.util.Collections;

/** Injects a ContactInformationFragment; its view model provider is built once per injector. */
@Instrumented
public final class ContactInformationFragmentInjector implements AndroidInjector {
    public final TriangleAppComponent component;
    public final ContactInfoViewModelProvider viewModelProvider;

    public ContactInformationFragmentInjector(TriangleAppComponent component) {
        this.component = component;
        // The gateway client feeds both the cardholder client and the step-up client, as for the other bank screens.
        this.viewModelProvider = new ContactInfoViewModelProvider(component.interceptorProvider, component.configProvider,
                new ProviderFactory(new PaymentScreenProvider(component.imageLoaderProvider)),
                new ContextProvider(component.imageLoaderProvider), component.surveyProvider, component.benefitsProvider,
                component.clockProvider);
    }

    @Override
    public final void inject(Object instance) {
        // Throws ClassCastException for any other type, before any field is touched.
        ContactInformationFragment fragment = (ContactInformationFragment) instance;
        // createInjectorMap is called separately for the fragment and for its children, so each
        // field gets the result of its own call.
        fragment.androidInjector = component.createInjectorMap();
        fragment.viewModelFactory = new InjectorFactory(Collections.singletonMap(ContactInfoViewModel.class, viewModelProvider));
        fragment.analyticsEventBus = component.configProvider.get();
        fragment.childFragmentInjector = component.createInjectorMap();
    }
}
