package app.brilator;

import androidx.lifecycle.Observer;

import analytics.benefits.BrilaTorToggleAnalyticsEvent;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

import dialog.InfoDialogBuilder;

/** Called if the user had an error attempting to continue from toggling a card to OFF. */
public final class BrilaTorToggleOffErrorObserver implements Observer {
  public final BrilaTorFragment fragment;

  public BrilaTorToggleOffErrorObserver(BrilaTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argument) {
    // Runs on every change, whatever the value, unlike the continue observers.
    BrilaTorFragment fragment = this.fragment;
    fragment.getViewModel().trackEvent(BrilaTorToggleAnalyticsEvent.CARD_HOLD_TOGGLE_OFF_ERROR);
    InfoDialogBuilder builder = new InfoDialogBuilder();
    // Only the title and message differ from the ON error dialog; layout, buttons, icon and footer
    // are shared.
    builder.layoutId = 2131558654;
    builder.titleText = fragment.getString(2132018017);
    builder.linkViewId = 2131363070;
    builder.primaryButtonText = fragment.getString(2132018837);
    builder.secondaryButtonText = fragment.getString(2132019826);
    builder.iconResId = 2131231456;
    builder.footerText = fragment.getString(2132018860);
    builder.messageText = fragment.getString(2132018016);
    // The listener dismisses fragment.dialog, so that field must hold this dialog.
    builder.listener = new BrilaTorToggleOffErrorDialogListener(fragment);
    // Stored so the listener's dismiss calls can reach it.
    fragment.dialog = builder.build(fragment.requireActivity());
  }
}
