/*
 * Maps a ContactUsFragment to its injector by casting the argument, which throws
 * ClassCastException for other types, and returning a new ContactUsFragmentInjector built from the
 * stored component.
 */
package ca.renlerix.app;

import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.contact_us.ContactUsFragment;

/**
 * Returns a new ContactUsFragmentInjector on every create call.
 */
public final class ContactUsFragmentSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ContactUsFragmentSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        ContactUsFragment fragment = (ContactUsFragment) instance;
        return new ContactUsFragmentInjector(component);
    }
}
