/*
 * When the observed flag is true, shows the card-required dialog with a single OK button that
 * dismisses it and closes the screen; a false value does nothing.
 */
package app.rewards

import androidx.lifecycle.Observer
import app.dialog2.DialogBuilder
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment

/**
 * Shows the card required dialog when requested
 */
class TncDialogObserver(private val fragment: CoreRewardsTermsAndConditionsFragment<out BaseTncModel>) :
    Observer<Boolean> {
    override fun onChanged(showDialog: Boolean) {
        if (showDialog) {
            val dialog = DialogBuilder().apply {
                layoutId = R.layout.fragment_dialog_v2
                heading = fragment.getString(R.string.card_required)
                imageUrl = R.drawable.ic_card_list
                buttonText = fragment.getString(R.string.rewards_ok)
                description = fragment.getString(R.string.reward_term_dialog_des)
                listener = DismissDialogAndContinueAction(fragment)
            }.show(fragment.requireActivity())

            // Stored on the fragment because the dismiss actions close fragment.dialog; a second
            // true value replaces the stored reference with the new dialog.
            fragment.dialog = dialog
        }
    }
}
