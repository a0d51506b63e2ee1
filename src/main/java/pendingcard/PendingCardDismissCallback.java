/*
 * Dialog listener whose confirm button only dismisses the dialog held in the fragment's dialog
 * field; cancel does nothing.
 */
package pendingcard;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.loyaltycards.pending_card.PendingCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PendingCardDismissCallback extends DialogActionListener {
    public final PendingCardFragment fragment;

    public PendingCardDismissCallback(PendingCardFragment pendingCardFragment) {
        this.fragment = pendingCardFragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // Acts on whatever dialog was stored last, so that field must point at the dialog this
        // listener belongs to.
        this.fragment.dialog.dismiss();
    }
}
