/*
 * Toggles a triangle action card open or closed on each tap, flipping the holder's expanded flag
 * and switching the indicator icon and detail container to match.
 */
package app.offers.ui

import android.view.View
import handlers.AnalyticsHandler
import handlers.ItemClickHandler

/**
 * Click listener for the TriangleActionViewHolder
 */
class TriangleActionClickListener(
    val viewHolder: TriangleActionViewHolder,
    val analyticsHandler: AnalyticsHandler,
    val itemClickHandler: ItemClickHandler
) : View.OnClickListener {

    override fun onClick(view: View) {
        val expanded = viewHolder.expanded
        val binding = viewHolder.binding

        viewHolder.expanded = !expanded

        // This tests the value before the flip, so only opening logs the item's actionID, and item
        // must be bound first or !! throws.
        if (!expanded) {
            binding.icon.setBackgroundResource(R.drawable.ic_indicator_expanded)
            binding.container.visibility = View.VISIBLE
            viewHolder.item!!.let { analyticsHandler.onActionListClick(it.actionID) }
        } else {
            binding.icon.setBackgroundResource(R.drawable.ic_indicator_collapsed)
            binding.container.visibility = View.GONE
        }

        viewHolder.adapterPosition
    }
}
