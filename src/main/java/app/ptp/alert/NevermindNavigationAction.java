package app.ptp.alert;

import analytics.events.PtpPaymentEvent;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Variant 0 logs the missed-payment "nevermind" event for a PtpPaymentAlertFragment target.
 */
public final class NevermindNavigationAction implements Function0 {
  // Selects which of the shared invoke bodies runs.
  public final int variant;
  public final Object target;

  public NevermindNavigationAction(
      Object target,
      int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        // This cast throws ClassCastException unless the target is a PtpPaymentAlertFragment.
        PtpPaymentAlertFragment ptpPaymentAlertFragment = (PtpPaymentAlertFragment) this.target;
        BrilaNixViewModel viewModel = ptpPaymentAlertFragment.getViewModel();
        viewModel.getAnalyticsEventBus().dispatch(new PtpPaymentEvent("ptp_missed_nevermind"));
        return Unit.INSTANCE;
      default:
        // No caller builds another variant (the decompiled class was shared with an obfuscated Braze task).
        return Unit.INSTANCE;
    }
  }
}
