/*
 * No-argument callback that, on each invoke, posts a fixed message id through DashboardMessages
 * with the success fragment's navigation controller, fetched at call time, and returns Unit.
 */
package app.brarodex;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.PtpPaymentSuccessFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigateHomeAction implements Function0 {
    public final PtpPaymentSuccessFragment fragment;

    public NavigateHomeAction(PtpPaymentSuccessFragment ptpPaymentSuccessFragment) {
        this.fragment = ptpPaymentSuccessFragment;
    }

    @Override
    public final Object invoke() {
        DashboardMessages.postMessage(2131362323, this.fragment.getNavController());
        return Unit.INSTANCE;
    }
}
