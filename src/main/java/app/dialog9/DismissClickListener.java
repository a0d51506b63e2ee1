/*
 * Closes the OfferSource dialog on click, without telling its DialogActionListener about a confirm
 * or a cancel.
 */
package app.dialog9;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final OfferSource dialog;

    public DismissClickListener(OfferSource offerSource) {
        this.dialog = offerSource;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
