/*
 * Handles the dialog's buttons: the primary click dismisses the dialog held in the shared
 * reference, then starts login through the fragment's reward contract when an activity is
 * attached.
 */
package ca.renlerix.retail.loyalty.card_transactions

import app.dialog2.AlertDialogHost
import app.dialog2.DialogListener
import kotlin.jvm.internal.Ref

class DialogActionListener(
    private val dialogRef: Ref.ObjectRef<AlertDialogHost>, private val fragment: RewardsFragment
) : DialogListener() {
    override fun onPrimaryClick() {
        dialogRef.element?.dismiss()
        if (fragment.activity != null) {
            fragment.activity?.let { fragment.rewardContract.startLogin(it) }
        }
    }

    override fun onSecondaryClick() {
    }
}
