/*
 * Top-level composable for the dashboard shortcut section. It observes the loading flag, reads the
 * stored shortcuts and builds the map from action keys to fragment callbacks. All of this goes to
 * ScrollableDashboard, and a loading box is drawn after the dashboard while loading is on. The map
 * is rebuilt on every recomposition. Its keys must match those the children look up, such as the
 * add-shortcut and offers keys.
 */
package ca.renlerix.bank.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import ca.renlerix.retail.compose.components.LoadingIndicators

public class ShortcutsSectionContent(private val fragment: BankDashBoardHomeFragment) :
    @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The state is nullable, so the check below treats null the same as false.
        val showLoading = fragment.viewModel.showLoading.observeAsState()
        // partition keeps the enabled shortcuts in their stored order. For example, [A on, B off,
        // C on] becomes [A, C].
        val shortcuts = fragment.shortcutManager.readList()
            .partition {
                it.enabled
            }
            .first

        // Several entries build a fresh handler object inside a lambda on each call. Entries that
        // read args.first() throw on an empty array.
        val map = mapOf<String, Any>(
            "bank_dashboard_deeplink_action" to StringDataHandler(fragment),
            "offers_see_all_action" to { args: Array<Any> -> HomeNavigateToFirstAction(fragment).invoke(args) },
            "offers_shop_now_action" to { args: Array<Any?> -> OpenExternalLinkAction(fragment).invoke(args) },
            "offers_tile_click_action" to { args: Array<out Any?> -> fragment.offerTileSelected(args.first()) },
            "bank_dashboard_inbox_action" to { _: Array<out Any?> -> fragment.navigateToMessages() },
            "bank_dashboard_card_click_action" to { args: Array<Any> -> HomeNavigateToSecondAction(fragment).invoke(args) },
            "bank_dashboard_reward_click_action" to { _: Array<out Any?> -> fragment.navigateDeal() },
            "bank_dashboard_marketing_banner_v2_action" to { args: Array<Any?> -> CardClickHandler(fragment).invoke(args) },
            "bank_dashboard_scan_card_action" to { args: Array<Any?> -> LoyaltyCardNavigationAction(fragment).invoke(args) },
            "bank_dashboard_top_banner_click_action" to { args: Array<out Any?> -> ImageCardClickHandler(fragment).invoke(args); Unit },
            "bank_dashboard_add_shortcut_click_action" to AddShortcutNavigation(fragment),
            "bank_dashboard_flyer_action" to FlyerActionHandler(fragment),
            "bank_dashboard_show_interrupt_action" to InterruptDialogHandler(fragment),
            "bank_dashboard_unhandled_error" to ZalleRexUpdater(fragment),
            "bank_dashboard_setting_action" to OpenAccountSettingsAction(fragment),
            "bank_dashboard_tsn_banner" to NavigateToHelpAction(fragment),
            "bank_dashboard_flyers_see_all_clicked" to FlyerSeeAllClickAction(fragment),
            "bank_dashboard_flyers_clicked" to { args: Array<out Any?> -> fragment.offerTileSelected(args.first()) },
            "bank_dashboard_flyers_change_store_clicked" to NavigateToHomeTabAction(fragment),
            "bank_dashboard_view_detail_action" to ShowBankAccountDetailsAction(fragment),
            "bank_dashboard_pay_now_action" to { args: Array<Any?> -> GartaZaHandler(fragment).invoke(args) }
        )
        // Unchecked cast so that lambdas with differing parameter types share one map type. A
        // mismatch shows only when that callback runs.
        @Suppress("UNCHECKED_CAST")
        ScrollableDashboard(
            map as Map<String, (Array<out Any>) -> Unit>,
            fragment.viewModel,
            fragment.accountPreferences,
            fragment.analyticsEventBus,
            shortcuts
        )
        if (showLoading.value == true) {
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
