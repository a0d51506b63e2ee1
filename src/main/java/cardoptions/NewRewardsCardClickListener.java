/*
 * Click handler for getting a new rewards card. It sends a new_rewards_card_step_initiated
 * analytics event, then navigates with a fresh GetCardArgs, so the destination receives screenname
 * getCard and an empty card number.
 */
package cardoptions;

import android.view.View;

import analytics.events2.GetLoyaltyCardEvent;

import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

public final class NewRewardsCardClickListener implements View.OnClickListener {
    public final CardOptionsFragment fragment;

    public NewRewardsCardClickListener(CardOptionsFragment cardOptionsFragment) {
        this.fragment = cardOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        CardOptionsFragment cardOptionsFragment = this.fragment;
        cardOptionsFragment.getViewModel().analytics.dispatch(new GetLoyaltyCardEvent("new_rewards_card_step_initiated", (String) null));
        cardOptionsFragment.getNavController().navigate(new GetCardArgs());
    }
}
