/*
 * Cancel button handler for the terms screen: posts a terms_cancel analytics event through the
 * fragment's view model, then navigates to the home destination.
 */
package loyalty;

import android.view.View;

import analytics.events2.LoyaltyLinkCardTncEvents;
import ca.renlerix.retail.loyaltycards.R;
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment;

public final class TermsCancelClickListener implements View.OnClickListener {
    public final CoreRewardsNewTermsAndConditionsFragment fragment;

    public TermsCancelClickListener(CoreRewardsNewTermsAndConditionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CoreRewardsNewTermsAndConditionsFragment fragment = this.fragment;
        // The fragment's view model is cast to TermsViewModel, so this throws ClassCastException
        // if the fragment holds another type.
        TermsViewModel vm = (TermsViewModel) fragment.getViewModel();
        // The event is posted before the navigate call below.
        vm.getAnalyticsEventBus().post(new LoyaltyLinkCardTncEvents("terms_cancel"));
        fragment.getNavController().navigate(R.id.homeFragment);
    }
}
