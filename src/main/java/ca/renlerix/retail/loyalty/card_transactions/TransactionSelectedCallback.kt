/*
 * Opens the detail screen for a tapped transaction: it sets skipNextLoad, notifies the reward
 * contract and navigates with the transaction under the "transaction" key.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.loyalty.transactions.core.model.Transaction

class TransactionSelectedCallback(private val fragment: RewardsFragment) : Function1<Array<*>, Unit> {
    override fun invoke(p0: Array<*>) {
        val args = p0
        fragment.viewModel.skipNextLoad = true
        fragment.viewModel.rewardContract.onRewardTransactionTapped()
        // A first argument that is not a Transaction becomes null and is still put into the
        // bundle.
        val transaction = args[0] as? Transaction

        val bundle = Bundle()
        bundle.putParcelable("transaction", transaction)
        fragment.findNavController().navigate(R.id.transactionDetailFragment, bundle)
    }
}
