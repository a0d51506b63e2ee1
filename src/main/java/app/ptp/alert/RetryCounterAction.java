/*
 * Callback that counts its calls in the alert fragment's shared requestCount and navigates up once
 * the count passes two.
 */
package app.ptp.alert;

import androidx.navigation.NavController;

import app.navigation.args.NavigationHelper;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RetryCounterAction implements Function0 {
  public final PtpPaymentAlertFragment fragment;

  public RetryCounterAction(PtpPaymentAlertFragment ptpPaymentAlertFragment) {
    this.fragment = ptpPaymentAlertFragment;
  }

  @Override
  public final Object invoke() {
    PtpPaymentAlertFragment ptpPaymentAlertFragment = this.fragment;
	// The pre-increment writes back to the fragment before the comparison. Starting from 0, the
	// first two calls only count, the third makes i 3 and navigates up, and every later call
	// navigates again.
	int i=++ptpPaymentAlertFragment.requestCount;
    if (i > 2) {
      NavController findNavController = NavigationHelper.findNavController(ptpPaymentAlertFragment);
      if (findNavController == null) {
        return Unit.INSTANCE;
      } else {
        NavigationController.navigateUp(findNavController);
      }
    }
    return Unit.INSTANCE;
  }
}
