package app.offers.ui

import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import handlers.WelcomeCardClickHandler
import ui.binding.BalanceWidgetBinding

/**
 * A ViewHolder for the welcome card.
 */
class WelcomeCardViewHolder(
    val binding: BalanceWidgetBinding,
    val welcomeCardClickHandler: WelcomeCardClickHandler
) : BindingViewHolder<Int>(binding)
