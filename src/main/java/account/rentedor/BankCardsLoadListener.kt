/*
 * Click handler that restarts loading of card details. It shows the progress view when active
 * cards exist, clears earlier results, then starts one account fetch per active card.
 */
package account.rentedor

import android.view.View
import ca.renlerix.retail.account.manage_cards.RenteDorFragment
import ca.renlerix.retail.bank.network.core.model.BankCardInfo

class BankCardsLoadListener(private val fragment: RenteDorFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        if (fragment.viewModel.activeCards.count() > 0) fragment.binding.progressView.visibility = View.VISIBLE
        // Fresh lists replace results left from a previous click.
        fragment.viewModel.cardInfos = ArrayList()
        fragment.viewModel.paymentInfos = ArrayList()

        // the card count is read again on every pass
        var i = 0
        while (i < fragment.viewModel.activeCards.count()) {
            val cardReference = (fragment.viewModel.activeCards[i] as BankCardInfo).transientReference
            val bankCardInfo = fragment.viewModel.activeCards[i] as BankCardInfo

            // Each fetch gets its own CardPaymentCallback, holding the view model and that card.
            fragment.viewModel.accountManager.fetchAccount(cardReference, CardPaymentCallback(fragment.viewModel, bankCardInfo))
            i++
        }
    }

}
