/*
 * Holds the views of the account tabs layout. inflate builds the root LinearLayout and adds it to
 * the parent only when asked and a parent exists. It then looks up the tab container, tab bar and
 * pager by id, so callers reach them as properties.
 */
package ca.renlerix.retail.card_transactions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dratabex.triangle.R
import com.google.android.material.tabs.TabLayout

/** View binding of card_transactions_main_layout: the tab bar and pager of the account tabs. */
class CardTransactionsMainLayoutBinding(
    private val rootView: LinearLayout,
    val ctTransactionsTabContainer: View,
    val tabLayout: TabLayout,
    val viewPagerTransactions: ViewPager
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CardTransactionsMainLayoutBinding {
            // Passing false makes inflate return the inflated root rather than the parent, so the
            // cast to LinearLayout holds; the addView below does the attaching.
            val root = inflater.inflate(R.layout.card_transactions_main_layout, parent, false) as LinearLayout
            if (attach && parent != null) {
                parent.addView(root)
            }
            return CardTransactionsMainLayoutBinding(
                root, root.findViewById(R.id.ct_transactions_tab_container),
                root.findViewById(R.id.tab_layout), root.findViewById(R.id.view_pager_transactions)
            )
        }
    }
}
