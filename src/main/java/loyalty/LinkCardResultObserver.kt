/*
 * Reacts to a successful card link. It turns the loading state off, dispatches analytics events
 * that depend on the fragment's source, and navigates to the link-success screen. The source and
 * the linked card number go along as arguments.
 */
package loyalty

import android.os.Bundle
import androidx.lifecycle.Observer
import analytics2.AnalyticsEventBus
import analytics.events2.GetLoyaltyCardEvent
import analytics.events2.GoalCardLinkEvent
import analytics.events2.LinkLoyaltyCardEvent
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto

class LinkCardResultObserver(
        fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
) : Observer<LinkCardDto> {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onChanged(linkCard: LinkCardDto) {
        fragment.setLoading(false)
        val viewModel = fragment.viewModel as TermsViewModel
        // The source is required here: a null source throws before any analytics are sent or any
        // navigation happens.
        val source: String = fragment.source!!
        //Analytics>>
        val analyticsEventBus: AnalyticsEventBus = viewModel.analyticsEventBus
        // Only "linkCard" and "getCard" send events. Any other source, such as "pendingCard",
        // sends none but still navigates below.
        if (source == "linkCard") {
            analyticsEventBus.dispatch(LinkLoyaltyCardEvent("card_linked", null))
        } else if (source == "getCard") {
            analyticsEventBus.dispatch(GetLoyaltyCardEvent("card_linked", null))
            analyticsEventBus.dispatch(GoalCardLinkEvent())
        }
        //Analytics<<
        val linkBundle = Bundle()
        linkBundle.putString("screenname", fragment.source)
        // The card number is read from the nested loyalty object of the returned DTO, not from the
        // request the fragment sent.
        linkBundle.putString("cardNumber", linkCard.loyalty.cardNumber)
        fragment.navController.navigate(
                R.id.action_termsAndCFragment_to_linkCardSuccessFragment,
                linkBundle
        )
    }

    init {
        this.fragment = fragment
    }
}
