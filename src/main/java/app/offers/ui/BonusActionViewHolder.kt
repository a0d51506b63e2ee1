/*
 * Holds one bonus card's binding plus the item and expanded state that BonusActionClickListener
 * reads and flips. The adapter sets item and resets expanded on each bind.
 */
package app.offers.ui

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import handlers.AnalyticsHandler
import ui.binding.ProductDetailBinding

/**
 * A ViewHolder for a single expandable bonus TriangleActionList card
 */
class BonusActionViewHolder(
    val binding: ProductDetailBinding,
    actionListClickAnalyticEventHandler: AnalyticsHandler
) : BindingViewHolder<TriangleActionList>(binding) {
    var item: TriangleActionList? = null
    var expanded = false

    /**
     * The listener is attached once per holder and reused for every later bind.
     */
    init {
        itemView.setOnClickListener(BonusActionClickListener(this, actionListClickAnalyticEventHandler))
    }
}
