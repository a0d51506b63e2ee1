package oa

import com.dratabex.triangle.R

/** Attribute sets of the core widgets, in the order their readers index them. */
object Styleables {
    /** BadgeCounterView: index 0 is bcv_anchorView, the view whose visibility the badge follows. */
    @JvmField
    val badgeCounterView: IntArray = intArrayOf(R.attr.bcv_anchorView)
}
