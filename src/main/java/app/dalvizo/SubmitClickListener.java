/*
 * Starts the merge when submit is clicked. It disables the button to block repeat taps, then
 * fetches the account. The fetch uses the view model's loyalty tier callback combined with a
 * loading callback on loadingState. The observers that handle the outcome enable the button again.
 */
package app.dalvizo;

import android.view.View;

import app.callbacks.CallbackFactory;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class SubmitClickListener implements View.OnClickListener {
    public final DalviZoFragment fragment;

    public SubmitClickListener(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.submitButton.setEnabled(false);
        DalviZoViewModel viewModel = fragment.getViewModel();
        DalviZoViewModel.LoyaltyTierCallback callback = viewModel.new LoyaltyTierCallback();
        viewModel.accountRepository.fetchAccount(
                CallbackFactory.combine(callback, CallbackFactory.loadingCallback(viewModel.loadingState)));
    }
}
