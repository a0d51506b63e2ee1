/*
 * Zero-argument callback whose action depends on kind. Kind 0 treats target as a
 * SuccessPaymentFragment and posts a dashboard message for the bank dashboard destination through
 * that fragment's NavController. Other kinds return Unit.
 */
package app.payment;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SuccessPaymentAction implements Function0 {
    public final int kind;
    public final Object target;

    public SuccessPaymentAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // The cast happens at invoke time, so a target of another type fails only when the
                // callback runs.
                DashboardMessages.postMessage(R.id.bankDashboardFragment, ((SuccessPaymentFragment) obj).getNavController());
                return Unit.INSTANCE;
            default:
                // Nothing builds a kind other than 0 (its obfuscated Braze call stood here).
                return Unit.INSTANCE;
        }
    }
}
