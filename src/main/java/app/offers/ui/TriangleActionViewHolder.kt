/*
 * Holds one triangle action card's binding, the item it shows and its expanded flag.
 * TriangleActionListAdapter fills item and resets expanded on bind, and
 * TriangleActionClickListener flips expanded on tap.
 */
package app.offers.ui

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import handlers.AnalyticsHandler
import handlers.ItemClickHandler
import ui.binding.ProductDetailBinding

/**
 * A ViewHolder for a single expandable TriangleActionList card
 */
class TriangleActionViewHolder(
    val binding: ProductDetailBinding,
    recyclerViewItemClickHandler: ItemClickHandler,
    actionListClickAnalyticEventHandler: AnalyticsHandler
) : BindingViewHolder<TriangleActionList>(binding) {
    var item: TriangleActionList? = null
    var expanded = false

    /**
     * The click listener is attached once here and reused for every item bound later.
     */
    init {
        itemView.setOnClickListener(TriangleActionClickListener(this, actionListClickAnalyticEventHandler, recyclerViewItemClickHandler))
    }
}
