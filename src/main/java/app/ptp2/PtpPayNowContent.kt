package app.ptp2

import androidx.compose.runtime.Composer
import app.ui.cards.PaymentScaffold
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment
import ca.renlerix.retail.compose.components.LoadingIndicators
import livedata.ComposeStateHelper
import signin.ViewActionLambda

/**
 * Compose content for the pay-now screen. The card and default amount come from the fragment's
 * navigation args.
 */
class PtpPayNowContent(val fragment: PtpPayNowFragment) :
    (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Composes the screen unless this group can be skipped
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            val viewModel = fragment.viewModel
            val loading = ComposeStateHelper.observeState(viewModel.loading, composer, 0)

            // Actions are keyed by name. The continue action gets PaymentContinueHandler, which
            // reads its first argument as payment data.
            PaymentScaffold(
                mapOf(
                    "ptp_pay_now_back_action" to ViewActionLambda(fragment, 1),
                    "interac_payment_continue_click" to PaymentContinueHandler(fragment),
                ),
                viewModel,
                fragment.args.bankCard,
                fragment.args.defaultAmt,
                composer,
                0
            )

            // Shows the loading indicator while a request is in progress
            if (loading.value == true) {
                composer.O(-914339122)
                LoadingIndicators.showSmallLottieLoadingBox(composer, 0)
            } else {
                // Also reached while loading has no value yet, so null hides the indicator.
                composer.O(-916644778)
            }
            composer.I()
        } else {
            composer.G()
        }
    }
}
