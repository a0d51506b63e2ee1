/*
 * Lifecycle observer that shows the fragment's loading layout when the observed Boolean is true
 * and hides it when false.
 */
package app.loyalty.pending;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.core.pending_card.CorePendingCardFragment;

public final class PendingCardVisibilityObserver implements Observer {
    public final CorePendingCardFragment fragment;

    public PendingCardVisibilityObserver(CorePendingCardFragment corePendingCardFragment) {
        this.fragment = corePendingCardFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // A null or non-Boolean value throws on the cast or unboxing, and getBinding is read on
        // every change.
        if (((Boolean) obj).booleanValue()) {
            this.fragment.getBinding().loadingLayout.show();
        } else {
            this.fragment.getBinding().loadingLayout.hide();
        }
    }
}
