/*
 * Fills a ContactUsFragment's injected fields from the app component. The
 * ContactUsViewModel_Factory is built once per injector from the interceptor and feedback
 * repository providers. Every inject wraps that factory in a new InjectorFactory keyed by
 * ContactUsViewModel, and the other fields are read from component providers at inject time.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.contact_us.ContactUsFragment;
import contactus.ContactUsViewModel;
import contactus.ContactUsViewModel_Factory;
import app.connectivity.InjectorFactory;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Collections;

@Instrumented
public final class ContactUsFragmentInjector implements AndroidInjector {

    public final TriangleAppComponent component;

    public final ContactUsViewModel_Factory module;

    public ContactUsFragmentInjector(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
        module = new ContactUsViewModel_Factory(triangleAppComponent.interceptorProvider, component.feedbackRepositoryProvider);
    }

    @Override
    public void inject(Object obj) {
        ContactUsFragment contactUsFragment = (ContactUsFragment) obj;
        // androidInjector and childFragmentInjector each come from a separate createInjectorMap
        // call.
        contactUsFragment.androidInjector = component.createInjectorMap();
        contactUsFragment.viewModelFactory = new InjectorFactory((java.util.Map) Collections.singletonMap(ContactUsViewModel.class,
                module));
        contactUsFragment.analyticsEventBus = component.configProvider.get();
        contactUsFragment.childFragmentInjector = component.createInjectorMap();
        // Of the injectors here, only this one sets appSettings, from
        // userPreferencesProvider.get() at inject time.
        contactUsFragment.appSettings = component.userPreferencesProvider.get();
    }
}
