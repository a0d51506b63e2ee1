/*
 * Toggles a bonus card between collapsed and expanded on each tap, keeping the holder's expanded
 * flag, indicator icon and detail container in step.
 */
package app.offers.ui

import android.view.View
import handlers.AnalyticsHandler

/**
 * Click listener for the BonusActionViewHolder
 */
class BonusActionClickListener(
    val viewHolder: BonusActionViewHolder,
    val analyticsHandler: AnalyticsHandler
) : View.OnClickListener {

    override fun onClick(view: View) {
        val expanded = viewHolder.expanded
        val binding = viewHolder.binding

        viewHolder.expanded = !expanded

        // This tests the value read before the flip, so only opening reports the item's actionID,
        // and item must be bound by then or !! throws.
        if (!expanded) {
            binding.icon.setBackgroundResource(R.drawable.ic_indicator_expanded)
            binding.container.visibility = View.VISIBLE
            viewHolder.item!!.let { analyticsHandler.onActionListClick(it.actionID) }
        } else {
            binding.icon.setBackgroundResource(R.drawable.ic_indicator_collapsed)
            binding.container.visibility = View.GONE
        }
    }
}
