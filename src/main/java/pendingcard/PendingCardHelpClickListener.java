/*
 * Click listener that hides the keyboard and opens a YearPickerDialog, whose picked value comes
 * back through PendingCardNumberCallback.
 */
package pendingcard;

import android.view.View;

import app.util2.KeyboardUtils;
import app.picker.YearPickerDialog;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

public final class PendingCardHelpClickListener implements View.OnClickListener {
    public final PendingCardFragment fragment;

    public PendingCardHelpClickListener(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onClick(View view) {
        PendingCardFragment pendingCardFragment = this.fragment;
        KeyboardUtils.INSTANCE.hideKeyboard(pendingCardFragment.getView());
        // Each click creates a new dialog and callback; the callback writes the pick onto the
        // fragment.
        new YearPickerDialog(pendingCardFragment.getContext(), new PendingCardNumberCallback(pendingCardFragment)).show();
    }
}
