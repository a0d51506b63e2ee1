/*
 * Handles the cancel tap on the rewards terms screen by sending a terms_cancel analytics event
 * through the fragment's view model and then leaving the screen through the navigation controller.
 */
package app.loyalty2;

import analytics.benefits.LoyaltyLinkCardEvents;
import android.view.View;

import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

public final class CancelClickListener implements View.OnClickListener {
    public final RewardsTermsAndConditionsFragment fragment;

    public CancelClickListener(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onClick(View view) {
        RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment = this.fragment;
        rewardsTermsAndConditionsFragment.viewModel.analytics.dispatchToOthers(new LoyaltyLinkCardEvents("terms_cancel"));
        // The event is sent before navigating, while the fragment and its view model are still in
        // place.
        rewardsTermsAndConditionsFragment.getNavController().navigate(2131364662);
    }
}
