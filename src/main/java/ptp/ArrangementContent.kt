/*
 * Renders the arrangement screen from the fragment's view model, routing scaffold events to
 * handlers by key and overlaying a loading animation while loading.
 */
package ptp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import app.payment2.PaymentScaffold
import app.terms.TermsEventHandler
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment
import ca.renlerix.retail.compose.components.LoadingIndicators

@Composable
fun ArrangementContent(fragment: PtpPaymentArrangementFragment) {
  val isLoadingState = fragment.viewModel.isLoading.observeAsState()
  // Handlers receive the event's argument array; the continue handler reads its first element.
  val map = mapOf<String, (Array<Any?>) -> Unit>(
    "payment_arrangement_back_action" to TermsEventHandler(fragment, 1),
    "interac_payment_continue_click" to InteracResultHandler(fragment),
  )

  PaymentScaffold(map, fragment.viewModel, fragment.args.bankCard)
  // A null value, before any load has started, counts as not loading.
  if (isLoadingState.value == true) {
    LoadingIndicators.showLottieLoadingBox()
  }
}
