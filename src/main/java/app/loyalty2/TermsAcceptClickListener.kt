package app.loyalty2

import android.text.TextUtils
import android.view.View
import ca.renlerix.retail.loyaltycards.rewards_tnc.RewardsTermsAndConditionsFragment
import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import analytics.benefits.LoyaltyLinkCardEvents

/**
 * Accepting the terms logs the event. It then either fetches a pending card before linking it or
 * links the entered card directly.
 */
class TermsAcceptClickListener(
    val fragment: RewardsTermsAndConditionsFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.viewModel as LinkCardViewModel).analytics.dispatchToOthers(
            LoyaltyLinkCardEvents(
                "terms_register_card"
            ))

        fragment.binding.progressView.visibility = View.VISIBLE

        // A pending card is fetched by profile id first, and RegisterCardCallback then links the
        // fetched card.
        if (fragment.source.equals("pendingCard")) {
            val viewModel = fragment.linkCardViewModel()
            val register = fragment.linkCard
            val lmsProfileId: String

            // A missing card or a blank profile id falls back to an empty id.
            if (register == null || TextUtils.isEmpty(register.lmsProfileId)) {
                lmsProfileId = ""
            } else {
                lmsProfileId = register.lmsProfileId!!
            }

            val fetchLoyaltyCallback = app.loyalty2.RegisterCardCallback(register)
            val callback = CallbackFactory.combine(
                fetchLoyaltyCallback,
                CallbackFactory.loadingCallback(viewModel.loadingState)
            )
            viewModel.repository.fetchLoyaltyCard(lmsProfileId, callback)
        } else {
            val viewModel = fragment.linkCardViewModel()
            val linkCard = fragment.linkCard
            val cardCallback = app.loyalty2.CardCallback()
            val callback = CallbackFactory.combine(cardCallback, CallbackFactory.loadingCallback(viewModel.loadingState))

            // linkCard must be set on this path, because null throws.
            viewModel.repository.service.linkCard(linkCard!!).enqueue(NetworkCallback(callback))
        }
    }
}
