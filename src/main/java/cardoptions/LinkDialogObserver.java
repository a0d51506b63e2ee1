/*
 * Observes a Boolean value. When the value is true, it builds and shows an authorization info
 * dialog over the card options fragment; false does nothing. The shown dialog is stored in the
 * fragment's dialog field, which AuthorizationCallback dismisses on confirm.
 */
package cardoptions;

import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.R;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

import app.dialog9.CtcDialogBuilder;

public final class LinkDialogObserver implements Observer {
    public final CardOptionsFragment fragment;

    public LinkDialogObserver(CardOptionsFragment cardOptionsFragment) {
        this.fragment = cardOptionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CardOptionsFragment cardOptionsFragment = this.fragment;
        // The cast and unboxing mean a null or non-Boolean emission throws instead of being
        // ignored.
        if (((Boolean) obj).booleanValue()) {
            CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
            ctcDialogBuilder.layoutId = R.layout.dialog_triangle_center_vertical;
            ctcDialogBuilder.dialogHeading = cardOptionsFragment.getString(R.string.ctcAuthorization_authFB_addMainAuthHeading);
            ctcDialogBuilder.imageUrl = R.drawable.ic_info;
            ctcDialogBuilder.buttonText = cardOptionsFragment.getString(R.string.igc_ok);
            ctcDialogBuilder.dialogDescription = cardOptionsFragment.getString(R.string.ctcAuthorization_addAuthFB_addMainAuthContent);
            ctcDialogBuilder.listener = new AuthorizationCallback(cardOptionsFragment);
            // The dialog must be stored before the user can press OK, since
            // AuthorizationCallback.onConfirm dismisses it through this field.
            cardOptionsFragment.dialog = ctcDialogBuilder.show(cardOptionsFragment.requireActivity());
        }
    }
}
