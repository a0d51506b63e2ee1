/*
 * Handles the accept button on the terms screen. Every tap first dispatches a terms analytics
 * event. If the checkbox is unchecked, it marks the checkbox in error colours, shows a
 * page-specific message and stops. Otherwise it turns loading on and links the card. A
 * "pendingCard" source first fetches the card by profile id, then links it through
 * LinkCardRequestCallback; any other source links fragment.linkCard directly.
 */
package loyalty

import android.text.TextUtils
import android.view.View
import analytics2.AnalyticsEventBus
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import analytics.events2.LoyaltyLinkCardTncEvents

class TermsAcceptClickListener(fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>) : View.OnClickListener {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>
    override fun onClick(v: View) {
        //analytics agree>>
        val viewModel: TermsViewModel = fragment.viewModel as TermsViewModel
        val analyticsEventBus: AnalyticsEventBus = viewModel.analyticsEventBus
        val linkCardTncEvents = LoyaltyLinkCardTncEvents("terms_register_card")
        analyticsEventBus.dispatch(linkCardTncEvents)
        //analytics<<
        if (!fragment.binding.checkBox.isChecked()) {
            //Analytics>TNC not accepted
            fragment.setCheckBoxTint(
                    fragment.binding.checkBox,
                    fragment.requireContext().getColor(R.color.link_card_error),
                    fragment.requireContext().getColor(R.color.ctc_red)
            )
            // The message depends on pageTitle, which TermsTabListener sets to the privacy title
            // on tab 1. If the title matches neither string, the checkbox is still tinted but no
            // message is shown.
            if (fragment.pageTitle == fragment.getString(R.string.terms_and_conditions_title)) {
                val message = fragment.getString(R.string.terms_links_label)
                fragment.showError(message)
            } else if (fragment.pageTitle == fragment.getString(R.string.privacy_and_security_title)
            ) {
                val message = fragment.getString(R.string.privacy_links_label)
                fragment.showError(message)
            }
            return
        }
        fragment.setLoading(true)
        if (fragment.source == "pendingCard") {
            val viewModelLS = fragment.viewModel as TermsViewModel
            val linkCard: LinkCardDto? = fragment.linkCard
            // The profile id defaults to an empty string when there is no linkCard or its
            // lmsProfileId is empty. The fetch below still runs with that value.
            var profileId: String? = ""
            if (linkCard != null && !TextUtils.isEmpty(linkCard.lmsProfileId)) {
                profileId = linkCard.lmsProfileId
            }
            // On success, this callback copies birthYear from the original linkCard onto the
            // fetched data and then calls linkCard. That makes two chained network calls, and it
            // throws if linkCard was null.
            val linkCardRequestCallback = viewModelLS.LinkCardRequestCallback(linkCard)
            // The loading callback is bound to the view model's loading LiveData and is combined
            // with the request callback, so both receive this fetch's result.
            val multiCallback = CallbackFactory.combine(linkCardRequestCallback, CallbackFactory.loadingCallback<LinkCardDto>(viewModelLS.loading)) as ResultCallback<LinkCardDto>
            viewModelLS.loyaltyCardNetworkClient.fetchLoyaltyCard(profileId!!, multiCallback)
        } else {
            val viewModelLS = fragment.viewModel as TermsViewModel
            // linkCard dereferences its argument with !!, so a null fragment.linkCard throws here.
            viewModelLS.linkCard(fragment.linkCard)
        }
    }

    init {
        this.fragment = fragment
    }
}
