/*
 * Callback that navigates the held alert fragment one step up its navigation graph and then
 * returns Unit.
 */
package app.ptp.alert;

import androidx.navigation.NavController;

import app.navigation.args.NavigationHelper;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class NavigateUpAction implements Function0 {
  public final PtpPaymentAlertFragment fragment;

  public NavigateUpAction(
      PtpPaymentAlertFragment ptpPaymentAlertFragment) {
    this.fragment = ptpPaymentAlertFragment;
  }

  @Override
  public final Object invoke() {
    PtpPaymentAlertFragment ptpPaymentAlertFragment = fragment;
    // Unlike CancelNavigateAction, there is no isAdded check here, so the controller lookup runs
    // whatever the fragment's state.
    NavController findNavController = NavigationHelper.findNavController(ptpPaymentAlertFragment);
    // A null controller skips navigation without any error.
    if (findNavController == null) {
      return Unit.INSTANCE;
    } else {
      NavigationController.navigateUp(findNavController);
    }
    return Unit.INSTANCE;
  }
}
