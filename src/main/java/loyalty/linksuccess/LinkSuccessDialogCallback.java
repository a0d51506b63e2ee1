/*
 * Dismisses fragment.errorDialog when the error dialog's confirm action fires; cancel does
 * nothing. errorDialog must be assigned first, which LinkSuccessAccountObserver does when it shows
 * the dialog.
 */
package loyalty.linksuccess;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;

public final class LinkSuccessDialogCallback extends DialogActionListener {

    public final LoyaltyCardLinkSuccessFragment fragment;

    public LinkSuccessDialogCallback(LoyaltyCardLinkSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        fragment.errorDialog.dismiss();
    }

    @Override
    public final void onCancel() {
    }

}
