/*
 * Reacts to every change of its LiveData, whatever the value, by logging the toggle-off error
 * analytics event and showing a dialog built from fixed resource ids, with
 * BrilaTorToggleOffErrorDialogListener handling its buttons.
 */
package app.brilator;

import androidx.lifecycle.Observer;

import analytics.benefits.BrilaTorToggleAnalyticsEvent;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

import dialog.CtcDialogBuilder;

/** Called if the user had an error attempting to continue from toggling a card to OFF. */
public final class BrilaTorToggleOffErrorObserver implements Observer {
  public final BrilaTorFragment fragment;

  public BrilaTorToggleOffErrorObserver(BrilaTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argument) {
    BrilaTorFragment fragment = this.fragment;
    fragment.getViewModel().trackEvent(BrilaTorToggleAnalyticsEvent.CARD_HOLD_TOGGLE_OFF_ERROR);
    CtcDialogBuilder builder = new CtcDialogBuilder();
    builder.layoutId = 2131558654;
    // Fragment.getString resolves ids through the fragment's resources, so the fragment must be
    // attached when this runs.
    builder.dialogHeading = fragment.getString(2132018017);
    builder.dialogClickableId = 2131363070;
    builder.dialogSubHeading = fragment.getString(2132018837);
    builder.dialogClickableText = fragment.getString(2132019826);
    builder.imageUrl = 2131231456;
    builder.buttonText = fragment.getString(2132018860);
    builder.dialogDescription = fragment.getString(2132018016);
    builder.listener = new BrilaTorToggleOffErrorDialogListener(fragment);
    // Keeping the shown dialog in fragment.dialog lets the listener's dismiss calls reach it; a
    // later change overwrites the reference with a new dialog.
    fragment.dialog = builder.show(fragment.requireActivity());
  }
}
