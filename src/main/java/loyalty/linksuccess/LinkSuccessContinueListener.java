/*
 * On a continue tap, sends one analytics event, chosen by whether fragment.linkAction is
 * "getCard", then fetches the account. The fetch callback is a SignInCallback bound to the view
 * model, combined with a loading callback over the view model's loading LiveData. A null
 * linkAction throws NullPointerException.
 */
package loyalty.linksuccess;

import android.view.View;

import analytics.benefits.LoyaltyLinkCardEvents;

import app.callbacks.CallbackFactory;

import ca.renlerix.retail.loyaltycards.linksuccess.LoyaltyCardLinkSuccessFragment;

public final class LinkSuccessContinueListener implements View.OnClickListener {

    public final LoyaltyCardLinkSuccessFragment fragment;

    public LinkSuccessContinueListener(LoyaltyCardLinkSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.linkAction.equals("getCard")) {
            fragment.viewModel.analyticsTracker.dispatchToOthers(new LoyaltyLinkCardEvents("success_new_digitalcard_continue"));
        } else {
            fragment.viewModel.analyticsTracker.dispatchToOthers(new LoyaltyLinkCardEvents("successful_linked_card_continue"));
        }
        LoyaltyCardLinkSuccessViewModel viewModel = fragment.getViewModel();
        // viewModel.new creates the inner callback for this view model, so its results reach this
        // view model's prefsStore, inputField and isLoading.
        LoyaltyCardLinkSuccessViewModel.SignInCallback callback = viewModel.new SignInCallback();
        viewModel.accountRepository.fetchAccount(CallbackFactory.combine(callback, CallbackFactory.loadingCallback(viewModel.getLoading())));
    }
}
