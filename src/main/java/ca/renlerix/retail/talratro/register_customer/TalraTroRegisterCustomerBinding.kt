/*
 * A hand-written view binding for the registered-customer layout. It looks up every view once, at
 * construction, and groups the views into nested section holders. All sections search from the
 * same root, so each id must be unique across the whole layout for the lookups to find the
 * intended view.
 */
package ca.renlerix.retail.talratro.register_customer

import android.view.LayoutInflater
import ca.renlerix.retail.talratro.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout

/** Binding of fragment_talra_tro_register_customer: the Select register-customer screen. */
class TalraTroRegisterCustomerBinding(val root: SwipeRefreshLayout) : ViewBinding {
    /**
     * refresh is the root itself, exposed under a second name for the refresh listener.
     */
    val refresh: SwipeRefreshLayout = root
    val listSection = ListSection(root)
    val storeLink: TextView = root.findViewById(R.id.storeLink)
    val couponText: TextView = root.findViewById(R.id.couponText)

    override fun getRoot(): View = root

    class ListSection(root: View) {
        val tabs: TabLayout = root.findViewById(R.id.tabs)
        val summarySection = SummarySection(root)
        val emptyBenefit = EmptyBenefit(root)
        val hintText: TextView = root.findViewById(R.id.hintText)
        val subtitleText: TextView = root.findViewById(R.id.subtitleText)
        val dateSection = DateSection(root)
    }

    class SummarySection(root: View) {
        val totalText: TextView = root.findViewById(R.id.totalText)
    }

    class EmptyBenefit(root: View) {
        val emptyBenefitView: View = root.findViewById(R.id.emptyBenefitView)
    }

    class DateSection(root: View) {
        val firstDate: TextView = root.findViewById(R.id.firstDate)
        val secondDate: TextView = root.findViewById(R.id.secondDate)
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): TalraTroRegisterCustomerBinding {
            // Inflating with attachToRoot false returns the inflated view rather than the parent,
            // which keeps this cast valid. The layout's root must be a SwipeRefreshLayout, or the
            // cast throws.
            val root = inflater.inflate(R.layout.fragment_talra_tro_register_customer, parent, false) as SwipeRefreshLayout
            // If attach is requested with a null parent, the request is ignored rather than
            // failing.
            if (attach && parent != null) {
                parent.addView(root)
            }
            return TalraTroRegisterCustomerBinding(root)
        }
    }
}
