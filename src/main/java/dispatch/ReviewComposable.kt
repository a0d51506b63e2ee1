/*
 * Draws the review scaffold with a map of named click handlers, and shows a small loading box
 * while loading is true. Continue sets loading and profiles the device. ReviewTmxCallback then
 * posts the session id to tmxData, which PaymentSubmitObserver turns into the e-Transfer request.
 */
package dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import bellarix.interac.ReviewPaymentComposables
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment
import ca.renlerix.retail.compose.components.LoadingIndicators

/**
 * The Interac review (bellarix.interac's ReviewPaymentScaffold): back and edit return to the card and amount; continue
 * profiles the device (ReviewTmxCallback), which starts the e-Transfer request (PaymentSubmitObserver).
 */
@Composable
fun ReviewComposable(fragment: ReviewPaymentFragment) {
    val viewModel = fragment.viewModel
    // observeAsState recomposes on each change of loading; a null value before the first set
    // counts as not loading.
    val loading = viewModel.loading.observeAsState().value
    val data = fragment.args!!.paymentAmountData
    // Keying on the fragment keeps one map across recompositions and rebuilds it only when the
    // fragment differs.
    val callbacks = remember(fragment) {
        // The keys are the event names the scaffold fires; every handler ignores its arguments.
        mapOf<String, (Array<Any>) -> Unit>(
            "make_payment_back_action" to { _ -> fragment.navController.navigateUp() },
            "interac_payment_review_edit_click" to { _ -> fragment.navController.navigateUp() },
            "interac_payment_review_click" to { _ ->
                viewModel.loading.value = true
                // Loading is set before profiling so the box appears at once; ReviewTmxCallback
                // clears it on success or failure.
                viewModel.selnoMexClient.tokenProvider.profiler.profileDevice(ReviewTmxCallback(viewModel))
            },
        )
    }
    ReviewPaymentComposables.ReviewPaymentScaffold(data, callbacks)
    // The box is emitted only while loading is exactly true.
    if (loading == true) {
        LoadingIndicators.showSmallLottieLoadingBox()
    }
}
