/*
 * Composes the review screen. It hands the payment data and a map of action keys to handler
 * objects to PtpInteracPaymentScreen, and it overlays a small loading box while the view model's
 * isLoading is true.
 */
package app.ptp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.payment2.PtpInteracPaymentScreen
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment
import ca.renlerix.retail.compose.components.LoadingIndicators

internal class ReviewScreenContent(private val fragment: ReviewPtpArrangementFragment) {
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        // observeAsState recomposes this content whenever isLoading changes; before any value is
        // set it is null, and no loader shows.
        val isLoading: Boolean? = viewModel!!.isLoading.observeAsState().value
        val paymentAmountData = fragment.args!!.getPaymentAmountData()

        PtpInteracPaymentScreen(
            paymentData = paymentAmountData!!,
            mapOf(
                "review_payment_arrangement_back_action" to PopBackStackAction(fragment),
                "interac_payment_review_edit_click" to EditAgreementClickHandler(fragment),
                "ptp_payment_review_confirm" to ConfirmPaymentReviewHandler(
                    fragment
                ),
            ),
        )
        if (isLoading == true) {
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
