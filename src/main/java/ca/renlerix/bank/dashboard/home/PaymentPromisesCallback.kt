/*
 * Turns one card's payment promises into matched reminder entries and then recomputes the nearest
 * upcoming promise. Each entry is appended to the view model's shared reminderList, and the
 * nearest one is picked from that whole list, so entries from earlier calls also compete. A failed
 * fetch only sets the refresh, processing, spinner and banner flags.
 */
package ca.renlerix.bank.dashboard.home

import app.callbacks.ResultCallback
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesMatchedInfo
import ca.renlerix.retail.bank.network.core.model.BankCardInfo
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * A [ResultCallback] for handling the result of a promise-to-pay payment promises retrieval.
 *
 * This callback receives the retrieved [PaymentPromisesDto], records the promises matched to the
 * card and publishes the nearest upcoming one. If the retrieval fails, it triggers error handling
 * by setting appropriate UI state values.
 */
@Instrumented
class PaymentPromisesCallback(
    private val cardsInfo: List<BankCardInfo>?,
    private val bankPaymentInfo: BankPaymentInfo,
    private val viewModel: BankDashBoardViewModel,
) : ResultCallback<PaymentPromisesDto> {

    override fun onSuccess(data: PaymentPromisesDto) {
        val dto = data
        val list = viewModel.reminderList
        val allPromises = dto.promiseInfo

        if (allPromises.size != 0) {
            for (paymentPromiseInfo in allPromises) {
                // Only the card whose transientReference equals the payment's is used. If
                // cardsInfo is null or has no such card, no promise is recorded and matchedInfo
                // keeps its value.
                val bankCardInfo = cardsInfo?.firstOrNull { it.transientReference == bankPaymentInfo.transientReference }
                if (bankCardInfo != null) {

                    val promiseItem = PaymentPromisesMatchedInfo(
                        transientReferenceId = bankPaymentInfo.transientReference,
                        maskedCardNumber = bankCardInfo.maskedCardNumber,
                        promiseDate = paymentPromiseInfo.promiseDate,
                        promiseAmount = paymentPromiseInfo.promiseAmt,
                        promisePaid = paymentPromiseInfo.promisePaid,
                        id = paymentPromiseInfo.id
                    )

                    // The new entry is added before the nearest promise is computed, so it takes
                    // part in that choice.
                    list.add(promiseItem)

                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
                    val today = LocalDate.now()

                    // Entries whose date does not parse as yyyy-MM-dd are skipped, and a date of
                    // today still counts as upcoming.
                    val upcoming = list.mapNotNull { item ->
                        val date = item.promiseDate.let {
                            try {
                                LocalDate.parse(it, formatter)
                            } catch (e: Throwable) {
                                null
                            }
                        }
                        if (date != null && !date.isBefore(today)) item to date else null
                    }

                    // With promises due in 3 days, in 10 days and yesterday, the 3-day entry is
                    // published. If no entry is upcoming, null is published.
                    viewModel.matchedInfo.value =
                        upcoming.minByOrNull { it.second }?.first
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.refreshEvent.value = true
        viewModel.isProcessing.value = false
        viewModel.showSpinner.value = true
        viewModel.showBanner.value = true
    }
}
