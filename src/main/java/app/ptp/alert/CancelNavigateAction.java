/*
 * Callback that records the "want to cancel" analytics event for a missed-payment alert fragment.
 * Then, if that fragment is still added, it navigates one step up its navigation graph.
 */
package app.ptp.alert;

import analytics.events.PtpPaymentEvent;

import androidx.navigation.NavController;

import app.navigation.args.NavigationHelper;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;

import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class CancelNavigateAction implements Function0 {
  public final PtpPaymentAlertFragment fragment;

  public CancelNavigateAction(
      PtpPaymentAlertFragment ptpPaymentAlertFragment) {
    this.fragment = ptpPaymentAlertFragment;
  }

  @Override
  public final Object invoke() {
    PtpPaymentAlertFragment ptpPaymentAlertFragment = fragment;
    BrilaNixViewModel viewModel = ptpPaymentAlertFragment.getViewModel();
    // The event is dispatched before the isAdded check, so it is logged even when the fragment is
    // not added and no navigation follows.
    viewModel.getAnalyticsEventBus().dispatch(new PtpPaymentEvent("ptp_missed_want_to_cancel"));
    if (ptpPaymentAlertFragment.isAdded()) {
      NavController findNavController = NavigationHelper.findNavController(ptpPaymentAlertFragment);
      // If no controller is found, navigation is skipped and invoke still returns Unit.
      if (findNavController == null) {
        return Unit.INSTANCE;
      } else {
        NavigationController.navigateUp(findNavController);
      }
    }
    return Unit.INSTANCE;
  }
}
