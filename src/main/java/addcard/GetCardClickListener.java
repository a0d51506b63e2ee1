/*
 * Handles the get-card button. It sends a link-screen analytics event and a get-card step event,
 * then navigates with GetCardFragmentArgs.
 */
package addcard;

import android.view.View;

import analytics.benefits.LoyaltyLinkCardEvents;
import analytics.events2.GetLoyaltyCardEvent;

import ca.renlerix.retail.loyaltycards.addcard.AddCardFragment;

public final class GetCardClickListener implements View.OnClickListener {

    public final AddCardFragment fragment;

    public GetCardClickListener(final AddCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        fragment.viewModel.analytics.dispatchToOthers(
                new LoyaltyLinkCardEvents("link_my_card_get_card")
        );
        fragment.getViewModel().analytics.dispatch(
                new GetLoyaltyCardEvent("new_rewards_card_step_initiated", null)
        );
        // The destination receives the screen name "getCard" and an empty card number, because
        // GetCardFragmentArgs fixes both.
        fragment.getNavController().navigate(new GetCardFragmentArgs());
    }
}
