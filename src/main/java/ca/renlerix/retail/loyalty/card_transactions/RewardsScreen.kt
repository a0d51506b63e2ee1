package ca.renlerix.retail.loyalty.card_transactions

import androidx.compose.runtime.Composer
import ca.renlerix.retail.loyalty.compose.widget.LottieAnimation
import kotlinx.coroutines.CoroutineScope

/**
 * Top-level rewards screen. It runs RewardsSuspendAction, builds the action map and shows
 * CardTransactions, adding LottieAnimation while loadingState is true.
 */
@Suppress("UNCHECKED_CAST")
class RewardsScreen(@JvmField val fragment: RewardsFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.p(changed and 1, (changed and 3) != 2)) {
            val localFragment = fragment
            val isRefreshing = r0.d_2.a(localFragment.viewModel().loadingState, composer, 0)
            val unit = Unit
            val fragmentChanged = composer.z(localFragment)
            var effect = composer.x()
            val empty = Composer.Empty
            if (fragmentChanged || effect == empty) {
                effect = RewardsSuspendAction(localFragment, null)
                composer.q(effect)
            }
            // Unit is the key here, so the key itself never differs between passes.
            androidx.compose.runtime.X_2.e(composer, unit, effect as suspend CoroutineScope.() -> Unit)
            val viewModel = localFragment.viewModel()
            // A new map is built on every pass. The keys are plain strings, so a misspelt key
            // still compiles.
            val actions = buildMap<String, Any> {
                put("reward_transaction_detailed_clicked", TransactionDetailClickAction(localFragment))
                put("reward_card_click_action", CardClickAction(localFragment))
                put("reward_view_more_transaction_clicked", ViewMoreTransactionsAction(localFragment))
                put("reward_back_to_top_clicked", BackToTopAction(localFragment))
                put("reward_shop_now_clicked", ShopNowClickAction(localFragment))
                put("reward_pull_to_refresh_performed", PullToRefreshAction(localFragment))
                put("reward_account_setting_clicked", AccountSettingClickAction(localFragment))
                put("triangle_select_banner_clicked", BannerClickAction(localFragment))
            }
            val fragmentChangedAgain = composer.z(localFragment)
            var eventHandler = composer.x()
            if (fragmentChangedAgain || eventHandler == empty) {
                eventHandler = CardTransactionsEventHandler(localFragment)
                composer.q(eventHandler)
            }
            CardTransactions(viewModel, actions, eventHandler as (Any?, Any?) -> Unit, composer, 0)

            // A null loadingState value counts as not refreshing. Each branch passes a different
            // fixed key to composer.O, and composer.I() follows on both paths.
            if (isRefreshing.value == true) {
                composer.O(961980097)
                LottieAnimation(composer, 0)
            } else {
                composer.O(959217129)
            }
            composer.I()
        } else {
            composer.G()
        }
    }
}
