/*
 * Hands out injectors for ContactInformationFragment: each create call checks the type by casting
 * and returns a new ContactInformationFragmentInjector bound to the stored component.
 */
package ca.renlerix.app;

import ca.renlerix.bank.contact_info.ContactInformationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.android.AndroidInjector;

/** Builds the injector of the contact information hub (ContactInformationFragment). */
@Instrumented
public final class ContactInformationFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ContactInformationFragmentSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        ContactInformationFragment fragment = (ContactInformationFragment) instance;
        // A new injector per call means its view model provider is rebuilt for each fragment
        // created through this factory.
        return new ContactInformationFragmentInjector(component);
    }
}
