/*
 * Click handler for the link-existing-card option. It sends a LoyaltyLinkCardEvent through
 * dispatchToOthers and a LinkLoyaltyCardEvent through dispatch on the fragment's view model
 * analytics bus, then navigates to the account_link destination.
 */
package cardoptions;

import analytics.events2.LinkLoyaltyCardEvent;

import analytics.benefits.LoyaltyLinkCardEvents;

import android.view.View;

import ca.renlerix.retail.loyaltycards.R;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;

public final class LinkCardClickListener implements View.OnClickListener {
    public final CardOptionsFragment fragment;

    public LinkCardClickListener(CardOptionsFragment cardOptionsFragment) {
        this.fragment = cardOptionsFragment;
    }

    @Override
    public final void onClick(View view) {
        CardOptionsFragment cardOptionsFragment = this.fragment;
        CardOptionsViewModel cardOptionsViewModel = cardOptionsFragment.viewModel;
        cardOptionsViewModel.analytics.dispatchToOthers(new LoyaltyLinkCardEvents("link_my_card"));
        cardOptionsFragment.getViewModel().analytics.dispatch(new LinkLoyaltyCardEvent("link_existing_card_initiated", (String) null));
        // Navigation runs only after both analytics events have been dispatched.
        cardOptionsFragment.getNavController().navigate(R.id.account_link);
    }
}
