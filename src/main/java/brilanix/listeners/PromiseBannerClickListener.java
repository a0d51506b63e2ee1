package brilanix.listeners;

import android.view.View;

import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement;

/**
 * Click on the card screen's promise-to-pay banner (kind 1, the only kind built): it opens the
 * pay-now screen for the promise.
 */
public final class PromiseBannerClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PromiseBannerClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((VhMasterCardStatement) target).fragment.onPayNowClick();
    }
}
