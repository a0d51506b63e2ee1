/*
 * Lifecycle observer that navigates the alert fragment up one level whenever it receives true.
 * False values are ignored.
 */
package app.ptp.alert;

import androidx.navigation.NavController;

import androidx.lifecycle.Observer;

import app.navigation.args.NavigationHelper;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

public final class NavigateUpObserver implements Observer {
  public final PtpPaymentAlertFragment fragment;

  public NavigateUpObserver(PtpPaymentAlertFragment ptpPaymentAlertFragment) {
    this.fragment = ptpPaymentAlertFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // The cast assumes a Boolean payload, and a null value throws NullPointerException at
    // booleanValue().
    Boolean bool = (Boolean) obj;
    PtpPaymentAlertFragment ptpPaymentAlertFragment = this.fragment;
    // Calling getClass() acts only as a null check, throwing NullPointerException if the fragment
    // field is null.
    ptpPaymentAlertFragment.getClass();
    if (bool.booleanValue()) {
      NavController findNavController = NavigationHelper.findNavController(ptpPaymentAlertFragment);
      if (findNavController == null) {
        return;
      } else {
        NavigationController.navigateUp(findNavController);
      }
    }
  }
}
