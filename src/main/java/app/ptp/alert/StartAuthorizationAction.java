/*
 * Callback that launches AuthorizationActivity for a result with the isBankLogin flag set. If the
 * launch throws, it logs the error instead of crashing.
 */
package app.ptp.alert;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import logging.AppLogger;

public final class StartAuthorizationAction implements Function0 {
  public final PtpPaymentAlertFragment fragment;

  public StartAuthorizationAction(
      PtpPaymentAlertFragment ptpPaymentAlertFragment) {
    this.fragment = ptpPaymentAlertFragment;
  }

  @Override
  public final Object invoke() {
    Fragment fragment = this.fragment;
    try {
      Intent intent = new Intent(fragment.getActivity(), AuthorizationActivity.class);
      intent.putExtra("isBankLogin", true);
      // The activity's onActivityResult receives request code 12. requireActivity throws
      // IllegalStateException for a fragment without an activity, and that, like any other
      // exception here, is caught and logged.
      fragment.requireActivity().startActivityForResult(intent, 12);
    } catch (Exception e) {
      AppLogger.INSTANCE.e(e, "PtpReviewFragment: Activity not found");
    }
    return Unit.INSTANCE;
  }
}
