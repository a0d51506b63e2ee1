/*
 * Reacts to each emitted error code by showing the wrapped fragment's confirm dialog.
 */
package app.brilanix.offer;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.collection_offer.GartaZaFragment;

public final class GartaZaErrorObserver implements Observer {
    public final GartaZaFragment fragment;

    public GartaZaErrorObserver(GartaZaFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object it) {
        // The cast accepts null, which goes to the first branch; both branches call
        // showConfirmDialog, so 40100, any other code and null all show the same dialog.
        Integer code = (Integer) it;
        if (code == null || code.intValue() != 40100) {
            this.fragment.showConfirmDialog();
        } else {
            this.fragment.showConfirmDialog();
        }
    }
}
