/*
 * Joins several offer requests that share one counter and two lists. Each response, success or
 * failure, decrements the counter once, and the response that brings it to zero passes the
 * gathered offers and errors to buildCollectionOffers.
 */
package ca.renlerix.bank.dashboard.home

import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.atomic.AtomicInteger

/**
 * Collects eligible collection offers; once every pending request has answered, the collected
 * offers and errors are handed to the view model.
 */
@Instrumented
class OfferFetchCallback(
    private val offers: MutableList<BankCardOffer>,
    private val pendingCount: AtomicInteger,
    private val viewModel: BankDashBoardViewModel,
    private val errors: MutableList<Throwable>
) : ResultCallback<BankCardOffer> {

    override fun onSuccess(data: BankCardOffer) {
        val offer = data
        val code = offer.offerCode
        val isGartaZa = offer.offerType == "COLL"
        val validCode = code == "APR_9" || code == "FMPP" || code == "MATCHPAY"

        // Offers that fail either check are dropped but still counted below.
        if (isGartaZa && validCode) offers.add(offer)
        if (pendingCount.decrementAndGet() == 0) viewModel.buildCollectionOffers(offers, errors)
    }

    override fun onFailure(throwable: Throwable) {
        errors.add(throwable)
        // Failures also count down, so a failing request cannot hold back the build.
        if (pendingCount.decrementAndGet() == 0) viewModel.buildCollectionOffers(offers, errors)
    }
}
