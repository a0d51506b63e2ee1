package app.shortcuts.provider

import androidx.annotation.StringRes
import ca.renlerix.retail.shortcuts.R

/**
 * The dashboard shortcuts. title names the shortcut on screen; analyticsName is the event name
 * template, filled with the action ("add", "remove" or "tap").
 */
enum class ShortcutType(@StringRes val title: Int, val analyticsName: String) {
    MAKE_PAYMENT(R.string.shortcut_make_payment, "triangle_shortcut_make_payment_%s"),
    VIEW_E_STATEMENT(R.string.shortcut_view_e_statement, "triangle_shortcut_view_e_statement_%s"),
    PAYMENT_PLANS(R.string.shortcut_payment_plans, "triangle_shortcut_payment_plans_%s"),
    SCAN_CARD(R.string.shortcut_scan_card, "triangle_shortcut_scan_card_%s"),
    REWARD(R.string.shortcut_reward, "triangle_shortcut_reward_%s"),
    MASTER_CARD(R.string.shortcut_master_card, "triangle_shortcut_master_card_%s"),
    SWAP_OFFERS(R.string.shortcut_swap_offers, "triangle_shortcut_swap_offers_%s"),
    TRIANGLE_SELECT(R.string.shortcut_triangle_select, "triangle_shortcut_triangle_select_%s"),
    FLYERS(R.string.shortcut_flyers, "triangle_shortcut_flyers_%s"),
    OTHER(R.string.shortcut_other, "triangle_shortcut_other_%s")
}
