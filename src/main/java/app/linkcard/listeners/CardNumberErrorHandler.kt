/*
 * Shows or hides the card-not-found error on the fragment's error layout, following the Boolean it
 * is called with; a null value throws.
 */
package app.linkcard.listeners

import androidx.core.view.isVisible
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class CardNumberErrorHandler(private val fragment: LinkCardFragment) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        val isVisible = visible!!
        fragment.binding.errorLayout.isVisible = isVisible
        fragment.binding.errorLayout.setError(fragment.getString(R.string.link_card_card_not_found_error_message))
    }
}
