package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Top-level rewards screen. It runs RewardsSuspendAction, builds the action map and shows
 * RewardScreen, adding a progress indicator while isLoading is true (the Lottie loader,
 * LottieLoader, needs the theme's loader attributes, which res does not hold yet).
 */
@Suppress("UNCHECKED_CAST")
class RewardsScreen(@JvmField val fragment: RewardsFragment) {
    @Composable
    operator fun invoke() {
        val localFragment = fragment
        val isRefreshing = localFragment.viewModel.isLoading.observeAsState()
        // Unit is the key here, so the key itself never differs between passes.
        LaunchedEffect(Unit) { RewardsSuspendAction(localFragment).run() }
        val viewModel = localFragment.viewModel
        // A new map is built on every pass. The keys are plain strings, so a misspelt key
        // still compiles.
        val actions = buildMap<String, Any> {
            put("reward_transaction_detailed_clicked", TransactionSelectedCallback(localFragment))
            put("reward_card_click_action", LoyaltyCardErrorCallback(localFragment))
            put("reward_view_more_transaction_clicked", ReloadTransactionsCallback(localFragment))
            put("reward_back_to_top_clicked", ScrollResetCallback(localFragment))
            put("reward_shop_now_clicked", OpenUrlCallback(localFragment))
            put("reward_pull_to_refresh_performed", PullToRefreshAction(localFragment))
            put("reward_account_setting_clicked", AccountSettingClickAction(localFragment))
            put("triangle_select_banner_clicked", BannerClickAction(localFragment))
        }
        val eventHandler = remember(localFragment) { SpotlightOverlayCallback(localFragment) }
        RewardScreen(viewModel, actions as Map<String, (Array<out Any?>) -> Unit>, eventHandler)

        // A null isLoading value counts as not refreshing.
        if (isRefreshing.value == true) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}
