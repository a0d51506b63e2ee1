/*
 * Observer that passes each Boolean it receives to the action button's setEnabledStyle, so the
 * button's look follows the observed value.
 */
package pendingcard;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardButtonObserver implements Observer {
    public final PendingCardFragment fragment;

    public PendingCardButtonObserver(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean active = (Boolean) obj;
        this.fragment.binding.actionButton.setEnabledStyle(active);
    }
}
