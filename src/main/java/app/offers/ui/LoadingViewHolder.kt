package app.offers.ui

import android.view.View
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder
import ui.binding.ImageTextBinding

/**
 * A loading ViewHolder shown while an action list is empty
 */
class LoadingViewHolder(val binding: ImageTextBinding) : BindingViewHolder<Boolean>(binding) {

    /**
     * Switches the loading card between its bonus and non-bonus look
     */
    fun setLoading(isBonus: Boolean) {
        // Each branch clears the drawable slot the other sets (0 means no resource), so a recycled
        // holder switching look never shows both.
        if (isBonus) {
            binding.image.setImageResource(0)
            binding.image.setBackgroundResource(R.drawable.ic_card_loading)
            binding.subtitle.text = itemContext().getString(R.string.offers_bonus_facts_loading)
            binding.title.visibility = View.VISIBLE
        } else {
            binding.image.setBackgroundResource(0)
            binding.image.setImageResource(R.drawable.img_card_offer_loading)
            binding.subtitle.text = itemContext().getString(R.string.offers_triangle_facts_loading)
            binding.title.visibility = View.GONE
        }
    }
}
