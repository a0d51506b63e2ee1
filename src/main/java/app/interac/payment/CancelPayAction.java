/*
 * Runs the cancel-payment step for the card selection screen. It takes the fragment's
 * InteracPaymentViewModel, tracks a DigitalPaymentEvent on that view model's analytics event bus,
 * and then posts a dashboard message through the fragment's NavController.
 */
package app.interac.payment;

import analytics.events.DigitalPaymentEvent;

import ca.renlerix.bank.dashboard.home.DashboardMessages;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CancelPayAction implements Function0 {

    public final PaymentCardSelectionFragment fragment;

    public CancelPayAction(PaymentCardSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PaymentCardSelectionFragment paymentCardSelectionFragment = this.fragment;
        InteracPaymentViewModel viewModel = paymentCardSelectionFragment.getViewModel();
        // The event is tracked before the message is posted, so it is already recorded if posting
        // throws.
        DigitalPaymentEvent event = new DigitalPaymentEvent("ddp_interac_cancelpay_request_android");
        viewModel.getAnalyticsEventBus().track(event);
        DashboardMessages.postMessage(2131362323, paymentCardSelectionFragment.getNavController());
        // Always returns Unit.INSTANCE, so callers get no success or failure signal.
        return Unit.INSTANCE;
    }
}
