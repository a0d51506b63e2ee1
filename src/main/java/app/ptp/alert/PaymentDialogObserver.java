/*
 * Observer that asks the alert fragment to show its leave dialog whenever it receives true.
 */
package app.ptp.alert;

import androidx.lifecycle.Observer;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;

public final class PaymentDialogObserver implements Observer {
  public final PtpPaymentAlertFragment fragment;

  public PaymentDialogObserver(PtpPaymentAlertFragment ptpPaymentAlertFragment) {
    this.fragment = ptpPaymentAlertFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    Boolean bool = (Boolean) obj;
    PtpPaymentAlertFragment ptpPaymentAlertFragment = this.fragment;
    if (bool.booleanValue()) {
      ptpPaymentAlertFragment.showLeaveDialog();
    } else {
      // For false, only a null check on the fragment runs. A null payload has already failed at
      // booleanValue().
      ptpPaymentAlertFragment.getClass();
    }
  }
}
