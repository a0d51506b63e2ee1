/*
 * Answers the toggle-on error dialog: the primary and other actions both dismiss whatever dialog
 * the fragment currently holds in its dialog field, while a phone dial only dispatches a
 * RenteDorToggleOnEvent and does not dismiss it.
 */
package app.brilator;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;
import ca.renlerix.retail.analytics.event.dratabex.RenteDorToggleOnEvent;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dialog.DialogListener;

@Instrumented
public final class BrilaTorToggleOnErrorDialogListener extends DialogListener {
  public final BrilaTorFragment fragment;

  public BrilaTorToggleOnErrorDialogListener(BrilaTorFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onPrimaryAction() {
    fragment.dialog.dismiss();
  }

  @Override
  public void onPhoneDialed() {
    fragment.getViewModel().analyticsTracker.dispatch(new RenteDorToggleOnEvent());
  }

  @Override
  public void onOtherAction() {
    fragment.dialog.dismiss();
  }
}
