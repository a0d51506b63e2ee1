/*
 * Reacts to each add-card status: it re-enables the submit button, then navigates to the
 * pending-card screen for VALID, shows the internal error dialog for CARD_NOT_FOUND and
 * LOYALTY_GENERIC_ERROR, and passes an event name to the view model's trackEvent for the other
 * listed statuses; any unlisted status does nothing more.
 */
package app.addcard

import androidx.lifecycle.Observer
import app.employment.StringReplacer
import ca.renlerix.retail.loyaltycards.core.addcard.CoreAddCardFragment

/**
 * Observer for the add card status.
 *
 * @param fragment the CoreAddCardFragment instance containing this observer
 * @see CoreAddCardFragment
 */
class AddCardStatusObserver(private val fragment: CoreAddCardFragment<*>) : Observer<CardStatus> {

    override fun onChanged(cardStatus: CardStatus) {

        // Runs for every status, before the branch, so the button is usable again whatever the
        // outcome.
        fragment.binding.submitButton.isEnabled = true
        val cardPrefix = fragment.getString(R.string.ctc_loyalty_simplified_registration_csc_triangle_rewards)
        // The !! throws NullPointerException if the field's text is null.
        val cardNumberText = fragment.binding.prefixInputField.text!!
        // Built for every status but used only by the VALID branch.
        val stringCardNumber = StringReplacer.replaceAll(" - ", cardPrefix + cardNumberText, "")
        when (cardStatus) {
            CardStatus.VALID -> {
                fragment.navController.navigate(PendingCardFragmentArgs(stringCardNumber))
            }
            // The tracking branches cast the view model, so the fragment's view model must be a
            // CardEventViewModel or a ClassCastException is thrown.
            CardStatus.ALREADY_LINKED_CARD -> {
                (fragment.viewModel as CardEventViewModel).trackEvent("triangle_rewards_card_linked")
            }
            CardStatus.CANCELED_CARD -> {
                (fragment.viewModel as CardEventViewModel).trackEvent("cancelled_card")
            }
            CardStatus.NON_EXISTING -> {
                (fragment.viewModel as CardEventViewModel).trackEvent("invalid_card")
            }
            CardStatus.CARD_NOT_FOUND -> {
                val message = fragment.getString(R.string.ctc_loyalty_internal_error_message)
                fragment.showErrorDialog(message)
            }
            CardStatus.PENDING_CARD -> {
                (fragment.viewModel as CardEventViewModel).trackEvent("active_card")
            }
            CardStatus.LOYALTY_GENERIC_ERROR -> {
                val message = fragment.getString(R.string.ctc_loyalty_internal_error_message)
                fragment.showErrorDialog(message)
            }
            CardStatus.BALANCE_EXCEEDING_THRESHOLD -> {
                (fragment.viewModel as CardEventViewModel).trackEvent("balance_greater_than_100")
            }
            else -> Unit
        }
    }
}
