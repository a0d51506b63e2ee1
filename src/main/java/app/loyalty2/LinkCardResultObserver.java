/*
 * Handles a successful card link result: the observed value is read as a LinkCardDto, the loading
 * view is hidden, analytics events are chosen by the fragment's source, and the user is sent to
 * the link success screen with the linked card number and the same source.
 */
package app.loyalty2;

import android.view.View;

import analytics.events2.GetLoyaltyCardEvent;
import analytics.events2.GoalCardLinkEvent;
import analytics.events2.LinkLoyaltyCardEvent;
import analytics2.AnalyticsEventBus;
import androidx.lifecycle.Observer;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment;

public final class LinkCardResultObserver implements Observer {
    public final RewardsTermsAndConditionsFragment fragment;

    public LinkCardResultObserver(RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment) {
        this.fragment = rewardsTermsAndConditionsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value of another type throws ClassCastException here.
        LinkCardDto linkCardDto = (LinkCardDto) obj;
        RewardsTermsAndConditionsFragment rewardsTermsAndConditionsFragment = this.fragment;
        rewardsTermsAndConditionsFragment.binding.loaderView.setVisibility(View.GONE);
        LinkCardViewModel viewModel = rewardsTermsAndConditionsFragment.getViewModel();
        String source = rewardsTermsAndConditionsFragment.source;
        AnalyticsEventBus analyticsEventBus = viewModel.analytics;
        // Only the two known sources send events: linkCard sends one card_linked event, getCard
        // sends card_linked plus a goal event, and any other source sends none; a null source
        // throws here.
        if (source.equals("linkCard")) {
            analyticsEventBus.dispatch(new LinkLoyaltyCardEvent("card_linked", null));
        } else if (source.equals("getCard")) {
            analyticsEventBus.dispatch(new GetLoyaltyCardEvent("card_linked", null));
            analyticsEventBus.dispatch(new GoalCardLinkEvent());
        }
        rewardsTermsAndConditionsFragment.getNavController().navigate(new LinkSuccessAction(linkCardDto.getLoyalty().getCardNumber(), rewardsTermsAndConditionsFragment.source));
    }
}
