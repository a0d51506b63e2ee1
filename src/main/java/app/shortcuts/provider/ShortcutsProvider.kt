package app.shortcuts.provider

import android.content.Context
import app.shortcuts.provider.ShortcutType.*
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import ca.renlerix.retail.shortcuts.data.ShortcutsBase.*
import ca.renlerix.retail.shortcuts.data.ShortcutsStore

class ShortcutsProvider(context: Context) : ShortcutsStore(context) {
    /**
     * Every call builds a fresh list and changes to it never reach later
     * reads. SWAP_OFFERS and FLYERS both use SwapOffer and differ only by type.
     */
    override fun defaultShortcuts(): ArrayList<ShortcutsBase> =
        arrayListOf<ShortcutsBase>(
            MakePayment(
                shortcuts = MAKE_PAYMENT
            ),
            ViewEStatement(
                shortcuts = VIEW_E_STATEMENT
            ),
            PaymentPlans(
                shortcuts = PAYMENT_PLANS
            ),
            ScanCard(
                shortcuts = SCAN_CARD
            ),
            Rewards(
                shortcuts = REWARD
            ),
            CreditTab(
                shortcuts = MASTER_CARD
            ),
            TalraTro(
                shortcuts = TRIANGLE_SELECT
            ),
            SwapOffer(
                shortcuts = SWAP_OFFERS,
            ),
            SwapOffer(
                shortcuts = FLYERS,
            ),
        )
}
