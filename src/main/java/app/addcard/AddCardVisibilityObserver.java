/*
 * Mirrors a Boolean value onto the fragment's loading layout: true shows it and false hides it, so
 * the loading indicator follows the observed flag.
 */
package app.addcard;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.core.addcard.CoreAddCardFragment;

public final class AddCardVisibilityObserver implements Observer {
    public final CoreAddCardFragment fragment;

    public AddCardVisibilityObserver(CoreAddCardFragment coreAddCardFragment) {
        this.fragment = coreAddCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Expects a non-null Boolean, because the cast and unboxing throw on anything else.
        if (((Boolean) obj).booleanValue()) {
            this.fragment.getBinding().loadingLayout.show();
        } else {
            this.fragment.getBinding().loadingLayout.hide();
        }
    }
}
