package app.brilator;

import androidx.lifecycle.Observer;

import analytics.benefits.BrilaTorToggleAnalyticsEvent;

import app.callbacks.CallbackFactory;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

/** Called if the user toggled a card to OFF and attempted to continue. */
public final class BrilaTorToggleOffContinueObserver implements Observer {
  public final BrilaTorFragment fragment;

  public BrilaTorToggleOffContinueObserver(BrilaTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argument) {
    // False does nothing; a null value throws NullPointerException on unboxing.
    if ((Boolean) argument) {
      BrilaTorFragment fragment = this.fragment;
      // Tracked before the request, so the event is recorded even if the toggle fails.
      fragment.getViewModel().trackEvent(BrilaTorToggleAnalyticsEvent.CARD_HOLD_TOGGLE_OFF_CONTINUE);
      BrilaTorViewModel viewModel = fragment.getViewModel();
      String accountId = fragment.selectedReference;
      // Same call as the ON observer. The result ends in paymentInfo or paymentError through
      // BrilaTorPaymentCallback.
      viewModel.brilaTorRepository.fetchAccountFresh(accountId,
          CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new BrilaTorPaymentCallback(viewModel)));
    }
  }
}
