/*
 * Hosts the rewards card Compose screen. It turns the screen's named callbacks into view-model
 * calls and its registration choice into a fragment result. The view model drives the screen
 * through LiveData: a loader flag, an error event that opens a blocking retry dialog, and
 * navigation directions. Refreshes that arrive before creation are held in refreshPending and
 * replayed in onViewCreated. A deep-link argument can make the screen scroll to recent
 * transactions.
 */
package ca.renlerix.retail.card_transactions.reward_card

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import base.BaseViewModelFragment
import ca.renlerix.retail.card_transactions.reward_card.widgets.RewardWidgets
import ca.renlerix.retail.compose.components.FullScreenLoader
import dialog.DialogBuilder
import refresh.RefreshListener
import rewards.RewardsCardViewModel

class RewardsCardComposeFragment : BaseViewModelFragment<RewardsCardViewModel>(RewardsCardViewModel::class.java), RefreshListener {

    /**
     * Set by onRefresh while the lifecycle is still INITIALIZED, and cleared in onViewCreated
     * after the deferred fetch is issued.
     */
    var refreshPending = false
    val screenName = "rewardsCardFragment"
    val rewardCardName = "RewardCard"
    val deepLinkUriKey = "deepLinkUri"

    val requestCode: Int = 100
    val registrationKey: String = "isRegistration"
    val bankLoginKey: String = "isBankLogin"

    val retryCode = 11
    val errorCode = 12

    var rewardWidgets: RewardWidgets? = null

    fun showAlertDialog() {
        // Kept in a var so the click lambda, built before show returns, can reach the dialog
        // assigned afterwards.
        var dialog: DialogFragment? = null
        val builder = DialogBuilder()
        builder.layoutId = 2131558653
        builder.title = getString(2132019482)
        builder.iconId = 2131231454
        builder.message = getString(2132018812)
        builder.positiveButtonText = getString(2132019485)
        builder.onPositiveClick = {
            dialog?.dismiss()
            onRefresh()
        }
        val shownDialog = builder.show(activity)
        dialog = shownDialog
        // The dialog can't be cancelled, so the positive button, which dismisses it and retries,
        // is the only way out.
        shownDialog.isCancelable = false
    }

    override fun onRefresh() {
        // Before the fragment is created the refresh is deferred to onViewCreated
        if (lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            refreshPending = true
            return
        }

        // Fetches for whichever card the repository has selected at call time.
        getViewModel().also { viewModel -> viewModel.fetchRewards(viewModel.cardRepository.getSelectedCard()) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel().loadInitialData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getViewModel().errorEvent.observe(viewLifecycleOwner) { showError ->
            if (showError == true) {
                showAlertDialog()
            }
        }

        getViewModel().navigationEvent.observe(viewLifecycleOwner) { directions ->
            findNavController().navigate(directions)
        }

        return ComposeView(requireContext()).apply {
            setContent {
                val showLoader = getViewModel().shouldShowLoader().observeAsState()
                // Keyed on Unit, so the screen-loaded event is sent once when this content enters
                // composition, not on each recomposition.
                LaunchedEffect(Unit) {
                    getViewModel().trackScreenLoaded(screenName)
                }
                RewardsCardScreen(
                    getViewModel(),
                    buildMap<String, (Any?) -> Unit> {
                        put("reward_transaction_detailed_clicked") { id -> getViewModel().sendRewardTransactionDetailClickedEvent(id) }
                        put("reward_card_click_action") { action -> getViewModel().sendRewardCardClickActionEvent(action) }
                        put("reward_view_more_transaction_clicked") { isBlueCard -> getViewModel().trackViewMoreTransactionClicked(isBlueCard) }
                        put("reward_back_to_top_clicked") {
                            rewardWidgets?.scrollToTop()
                        }
                        put("reward_shop_now_clicked") { url -> getViewModel().openUrl(url) }
                        put("reward_pull_to_refresh_performed") { isBlueCard -> getViewModel().trackPullToRefreshPerformed(isBlueCard) }
                        put("reward_account_setting_clicked") { isBlueCard -> getViewModel().openAccountSettings(isBlueCard) }
                        put("triangle_select_banner_clicked") { getViewModel().showTriangleCardRegistration() }
                    },
                    { isRegistration: Boolean, isBankLogin: Boolean ->
                        setFragmentResult(screenName, bundleOf(registrationKey to isRegistration, bankLoginKey to isBankLogin))
                    }
                )
                // The loader is drawn over the screen only when the value is true; null or false
                // hides it.
                if (showLoader.value == true) {
                    FullScreenLoader()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (refreshPending) {
            getViewModel().also { viewModel -> viewModel.fetchRewards(viewModel.cardRepository.getSelectedCard()) }
            refreshPending = false
        }

        // Check for deep link navigation to recent transactions
        val deepLinkUri = arguments?.getString(deepLinkUriKey)
        if (deepLinkUri != null) {
            val uri = Uri.parse(deepLinkUri)
            val section = uri?.getQueryParameter("section")
            // equals on a null receiver returns false, so only section=recent-transaction, in any
            // letter case, triggers the scroll.
            if (section.equals("recent-transaction", ignoreCase = true)) {
                getViewModel().also { viewModel ->
                    viewModel.scrollToRecentTransactions.value = true
                    // The flag is pulsed: it is true now and reset to false 500 ms later on the
                    // main thread, so a later deep link can raise it again.
                    Handler(Looper.getMainLooper()).postDelayed({
                        viewModel.scrollToRecentTransactions.value = false
                    }, 500L)
                }
            }
        }
    }
}
