/*
 * Click listener that sends the fragment's navigation controller to a fixed destination id and
 * ignores the clicked view.
 */
package account.rentedor;

import android.view.View;

import ca.renlerix.retail.account.manage_cards.RenteDorFragment;

public final class NavigateClickListener implements View.OnClickListener {
    public final RenteDorFragment fragment;

    public NavigateClickListener(RenteDorFragment renteDorFragment) {
        this.fragment = renteDorFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.getNavController().navigate(2131363484);
    }
}
