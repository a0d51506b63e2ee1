/*
 * Maps a shortcut name to ShortcutType by exact, case-sensitive match. Any other string, such as
 * "" or "make_payment", yields OTHER.
 */
package app.shortcuts.provider

import app.shortcuts.provider.ShortcutType.*

internal object ShortcutTypeParser {
    internal fun parseShortcutType(name: String): ShortcutType {
        return when (name) {
            "MAKE_PAYMENT" -> MAKE_PAYMENT
            "VIEW_E_STATEMENT" -> VIEW_E_STATEMENT
            "PAYMENT_PLANS" -> PAYMENT_PLANS
            "SCAN_CARD" -> SCAN_CARD
            "REWARD" -> REWARD
            "MASTER_CARD" -> MASTER_CARD
            "SWAP_OFFERS" -> SWAP_OFFERS
            "TRIANGLE_SELECT" -> TRIANGLE_SELECT
            "FLYERS" -> FLYERS
            else -> OTHER
        }
    }
}
