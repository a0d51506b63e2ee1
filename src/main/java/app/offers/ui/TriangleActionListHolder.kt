/*
 * Hosts a recycler layout binding and serves as the ItemClickHandler that
 * TriangleActionListAdapter hands to every card. Its adapter and items fields start null and are
 * never set within this class.
 */
package app.offers.ui

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import handlers.AnalyticsHandler
import handlers.ItemClickHandler
import ui.binding.RecyclerLayoutBinding

/**
 * A ViewHolder hosting a list of TriangleActionList items
 */
class TriangleActionListHolder(
    val binding: RecyclerLayoutBinding,
    actionListClickAnalyticEventHandler: AnalyticsHandler
) : BindingViewHolder<List<TriangleActionList>>(binding), ItemClickHandler {
    var adapter: TriangleActionListAdapter? = null
    var items: List<TriangleActionList>? = null
    val analyticsHandler: AnalyticsHandler = actionListClickAnalyticEventHandler
}
