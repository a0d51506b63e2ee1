/*
 * Fragment for the reward card details screen. On creation it makes the window fit system windows,
 * and it returns a ComposeView that renders RewardCardDetailsComposable with a single back action.
 * The navigation arguments are exposed as a public field.
 */
package ca.renlerix.retail.loyalty.card_transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowCompat
import androidx.navigation.fragment.navArgs
import app.ui.base.BaseViewModelFragment
import app.connectivity.ConnectivityViewModel

class RewardCardDetailsFragment :
    BaseViewModelFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {

    @JvmField
    val argsLazy = navArgs<RewardCardDetailsArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped when no activity or window is available.
        activity?.window?.let {
            WindowCompat.setDecorFitsSystemWindows(it, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {

            // The composable receives its actions by string key; this map holds only the back
            // action, wrapping this fragment.
            val actions = mapOf(
                "reward_detail_back_action" to BackNavigationAction(this@RewardCardDetailsFragment)
            )
            setContent {
                RewardCardDetailsComposable(this@RewardCardDetailsFragment, actions).invoke(currentComposer, 0)
            }
        }
    }
}
