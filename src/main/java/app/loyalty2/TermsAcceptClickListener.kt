/*
 * Handles the accept tap on the rewards terms screen: it dispatches an analytics event, shows the
 * loader and starts the request that links the fragment's card. When the source is "pendingCard",
 * it first fetches the card by profile id and lets RegisterCardCallback reshape and link it.
 * Otherwise it links fragment.linkCard directly through CardCallback. In both branches, the
 * fragment's viewModel must be a LinkCardViewModel or the cast throws.
 */
package app.loyalty2

import android.text.TextUtils
import android.view.View
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto
import analytics.benefits.LoyaltyLinkCardEvents

class TermsAcceptClickListener(
    val fragment: RewardsTermsAndConditionsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.viewModel as LinkCardViewModel).analytics.dispatchToOthers(
            LoyaltyLinkCardEvents(
                "terms_register_card"
            ))

        fragment.binding.loaderView.visibility = View.VISIBLE

        if (fragment.source.equals("pendingCard")) {
            val viewModel = fragment.viewModel as LinkCardViewModel
            val register = fragment.linkCard
            val lmsProfileId: String

            // A missing card or an empty profile id falls back to an empty id instead of failing
            // here.
            if (register == null || TextUtils.isEmpty(register.lmsProfileId)) {
                lmsProfileId = ""
            } else {
                lmsProfileId = register.lmsProfileId!!
            }

            // register is passed so the later link request can reuse its birth year.
            val fetchLoyaltyCallback = viewModel.RegisterCardCallback(register)
            val callback = CallbackFactory.combine(
                fetchLoyaltyCallback,
                CallbackFactory.loadingCallback<Any>(viewModel.loading)
            )
            viewModel.repository.fetchLoyaltyCard(lmsProfileId, callback as ResultCallback<LinkCardDto>)
        } else {
            val viewModel = fragment.viewModel as LinkCardViewModel
            val linkCard = fragment.linkCard
            val cardCallback = viewModel.CardCallback()
            val callback = CallbackFactory.combine(cardCallback, CallbackFactory.loadingCallback<Any>(viewModel.loading))

            // fragment.linkCard must be non-null on this branch, or the !! throws.
            viewModel.repository.linkLoyaltyCard(linkCard!!, callback as ResultCallback<LinkCardDto>)
        }
    }
}
