package app.shortcuts.provider

import android.content.Context
import app.shortcuts.provider.ShortcutType.*
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import ca.renlerix.retail.shortcuts.data.ShortcutsBase.*
import ca.renlerix.retail.shortcuts.data.ShortcutsStore

class ShortcutsProvider(context: Context) : ShortcutsStore(context) {
    /**
     * This is a getter, so every read builds a fresh list and changes to it never reach later
     * reads. SWAP_OFFERS and FLYERS both use SwapOffer and differ only by type.
     */
    override val defaultShortcuts: ArrayList<ShortcutsBase>
        get() = arrayListOf<ShortcutsBase>(
            MakePayment(
                type = MAKE_PAYMENT
            ),
            ViewEStatement(
                type = VIEW_E_STATEMENT
            ),
            PaymentPlans(
                type = PAYMENT_PLANS
            ),
            ScanCard(
                type = SCAN_CARD
            ),
            Rewards(
                type = REWARD
            ),
            CreditTab(
                type = MASTER_CARD
            ),
            TalraTro(
                type = TRIANGLE_SELECT
            ),
            SwapOffer(
                type = SWAP_OFFERS,
            ),
            SwapOffer(
                type = FLYERS,
            ),
        )
}
