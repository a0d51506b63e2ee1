/*
 * Reacts to a Boolean loading flag. With inline loading, the flag sets the fragment's progress
 * visibility; otherwise it shows or hides the binding's loading layout.
 */
package app.createid.ui;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.authorization.registration.core.create_id.CoreCreateIdFragment;

public final class LoadingStateObserver implements Observer {
    public final CoreCreateIdFragment fragment;

    public LoadingStateObserver(CoreCreateIdFragment coreCreateIdFragment) {
        this.fragment = coreCreateIdFragment;
    }

    @Override
    public final void onChanged(Object fragment) {
        // The observed value must be a Boolean; a null or any other type throws when it is cast or
        // unboxed.
        final boolean booleanValue = ((Boolean) fragment).booleanValue();
        final CoreCreateIdFragment coreCreateIdFragment = this.fragment;
        if (coreCreateIdFragment.isInlineLoading()) {
            coreCreateIdFragment.setProgressVisible(booleanValue);
        } else if (booleanValue) {
            coreCreateIdFragment.getBinding().loadingLayout.show();
        } else {
            coreCreateIdFragment.getBinding().loadingLayout.hide();
        }
    }
}
