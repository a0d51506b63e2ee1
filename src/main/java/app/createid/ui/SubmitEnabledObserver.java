/*
 * Mirrors an observed Boolean onto the enabled state of the fragment's submit button, so the
 * button is enabled exactly while the latest value is true. A null value throws when it is
 * unboxed.
 */
package app.createid.ui;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;

public final class SubmitEnabledObserver implements Observer {
    public final CoreCreateIdFragment fragment;

    public SubmitEnabledObserver(CoreCreateIdFragment coreCreateIdFragment) {
        this.fragment = coreCreateIdFragment;
    }

    @Override
    public final void onChanged(Object fragment) {
        final boolean booleanValue = ((Boolean) fragment).booleanValue();
        CoreCreateIdFragment ref = this.fragment;
        ref.getBinding().submitButton.setEnabled(booleanValue);
    }
}
