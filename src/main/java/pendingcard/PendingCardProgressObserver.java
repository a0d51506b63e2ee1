/*
 * Observer that maps each Boolean to the loader's visibility: true shows it, false sets GONE so it
 * takes no layout space.
 */
package pendingcard;

import android.view.View;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardProgressObserver implements Observer {
    public final PendingCardFragment fragment;

    public PendingCardProgressObserver(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = (Boolean) obj;
        this.fragment.binding.loaderView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
    }
}
