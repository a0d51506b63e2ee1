/*
 * Click listener that makes the fragment's NavController navigate to one fixed destination or
 * action id on every click.
 */
package pendingcard;

import android.view.View;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardBackClickListener implements View.OnClickListener {
    public final PendingCardFragment fragment;

    public PendingCardBackClickListener(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getNavController().navigate(2131364661);
    }
}
