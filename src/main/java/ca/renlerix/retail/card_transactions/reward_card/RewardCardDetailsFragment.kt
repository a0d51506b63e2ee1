/*
 * Shows one reward transaction in a Compose screen and sends the screen's back action to the
 * parent as a fragment result. onCreate parses the navigation arguments before onCreateView runs,
 * so the screen gets the transaction already read.
 */
package ca.renlerix.retail.card_transactions.reward_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.fragment.app.setFragmentResult
import app.ui.base.BaseViewModelFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import app.connectivity.ConnectivityViewModel
import app.transactions.ui.TransactionRewardsDetailScreen
import ca.renlerix.retail.loyalty.card_transactions.RewardCardDetailsArgs

@Instrumented
class RewardCardDetailsFragment : BaseViewModelFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    var args: RewardCardDetailsArgs? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
        args = RewardCardDetailsArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext()).apply {

            // The handler ignores its argument and posts an empty bundle under the same key the
            // action map uses, so the parent must listen on that key.
            val backAction: (Any?) -> Unit = { setFragmentResult("reward_detail_back_action", bundleOf()) }

            val backActions = mapOf("reward_detail_back_action" to backAction)

            setContent {
                // A null args or transaction is passed through unchanged.
                TransactionRewardsDetailScreen(args?.transaction, backActions)
            }
        }

        return view
    }
}
