/*
 * Holds a recycler screen binding with the analytics handler and an optional
 * BonusActionListAdapter, which starts null and is never assigned within this class.
 */
package app.offers.ui

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import handlers.AnalyticsHandler
import ui.binding.RecyclerScreenBinding

/**
 * A ViewHolder hosting a list of bonus TriangleActionList items
 */
class BonusActionListHolder(
    val binding: RecyclerScreenBinding,
    actionListClickAnalyticEventHandler: AnalyticsHandler
) : BindingViewHolder<List<TriangleActionList>>(binding) {
    var adapter: BonusActionListAdapter? = null
    val analyticsHandler: AnalyticsHandler = actionListClickAnalyticEventHandler
}
