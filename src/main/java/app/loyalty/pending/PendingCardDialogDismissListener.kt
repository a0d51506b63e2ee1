/*
 * Dialog listener for the pending-card screen. Its primary button dismisses the fragment's current
 * dialog; its secondary button does nothing.
 */
package app.loyalty.pending

import app.dialog2.DialogListener
import ca.renlerix.retail.loyaltycards.core.pending_card.CorePendingCardFragment

class PendingCardDialogDismissListener(val fragment: CorePendingCardFragment<out PendingCardViewModel>) : DialogListener() {
    override fun onPrimaryClick() {
        fragment.dialog?.dismiss()
    }

    override fun onSecondaryClick() = Unit
}
