/*
 * Passes each observed value, cast to String, to the fragment's setRegistrationToken. A value of
 * any other type throws a ClassCastException, while null passes through.
 */
package app.createid.ui;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;

public final class RegTokenObserver implements Observer {
    public final CoreCreateIdFragment fragment;

    public RegTokenObserver(CoreCreateIdFragment coreCreateIdFragment) {
        this.fragment = coreCreateIdFragment;
    }

    @Override
    public final void onChanged(final Object value) {
        final CoreCreateIdFragment fragment = this.fragment;
        fragment.setRegistrationToken((String) value);
    }
}
