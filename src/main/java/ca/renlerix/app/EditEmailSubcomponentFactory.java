/*
 * Returns a new EditEmailMembersInjector, bound to the stored component, on every create() call.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment;
/**
 * Constructs the MembersInjector for the EditEmailAddressFragment
 */
public final class EditEmailSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public EditEmailSubcomponentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast only type-checks the argument; the injector is built from the component alone.
        EditEmailAddressFragment fragment = (EditEmailAddressFragment) instance;

        return new EditEmailMembersInjector(component);
    }
}
