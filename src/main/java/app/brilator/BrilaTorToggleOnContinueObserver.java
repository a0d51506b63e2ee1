/*
 * Acts only when its LiveData posts true: it logs the toggle-on continue event and refetches the
 * selected account, with the result reaching paymentInfo or paymentError through
 * BrilaTorPaymentCallback.
 */
package app.brilator;

import androidx.lifecycle.Observer;

import analytics.benefits.BrilaTorToggleAnalyticsEvent;

import app.callbacks.CallbackFactory;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

/** Called if the user toggled a card to ON and attempted to continue. */
public final class BrilaTorToggleOnContinueObserver implements Observer {
  public final BrilaTorFragment fragment;

  public BrilaTorToggleOnContinueObserver(BrilaTorFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object argument) {
    if ((Boolean) argument) {
      BrilaTorFragment fragment = this.fragment;
      fragment.getViewModel().trackEvent(BrilaTorToggleAnalyticsEvent.CARD_HOLD_TOGGLE_ON_CONTINUE);
      BrilaTorViewModel viewModel = fragment.getViewModel();
      String accountId = fragment.selectedReference;
      // Combining with loadingCallback ties this request to the view model's loading LiveData as
      // well as to BrilaTorPaymentCallback.
      viewModel.brilaTorRepository.fetchAccountFresh(accountId,
          CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new BrilaTorPaymentCallback(viewModel)));
    }
  }
}
