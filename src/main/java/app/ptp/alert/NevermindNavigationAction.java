package app.ptp.alert;

import analytics.events.PtpPaymentEvent;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs one of two actions picked by variant: 0 logs the missed-payment "nevermind" event for a
 * PtpPaymentAlertFragment target; anything else forwards the target to m_2.c.
 */
public final class NevermindNavigationAction implements Function0 {
  // Selects which of the shared invoke bodies runs.
  public final int variant;
  public final Object target;

  public NevermindNavigationAction(
      Object obj,
      int i) {
    this.variant = i;
    this.target = obj;
  }

  @Override
  public final Object invoke() {
    switch (this.variant) {
      case 0:
        // This cast throws ClassCastException unless the target is a PtpPaymentAlertFragment.
        PtpPaymentAlertFragment ptpPaymentAlertFragment = (PtpPaymentAlertFragment) this.target;
        BrilaNixViewModel viewModel = ptpPaymentAlertFragment.getViewModel();
        viewModel.analyticsEventBus.dispatch(new PtpPaymentEvent("ptp_missed_nevermind"));
        return Unit.INSTANCE;
      default:
        return com.braze.managers.m_2.c((com.braze.models.i_2) this.target);
    }
  }
}
