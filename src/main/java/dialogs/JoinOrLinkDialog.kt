/*
 * A two-button dialog: Sign in calls callback.onConfirm, Cancel calls callback.onCancel, and
 * either button also closes it.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog10.ActionDialogListener
import ca.renlerix.app.R

/** Asks to confirm leaving the join-or-link screen for sign-in; the answer goes to [callback]. */
class JoinOrLinkDialog : DialogFragment() {

    /**
     * Optional, and not restored when the fragment is recreated; when it is null, both buttons
     * become plain dismissals.
     */
    var callback: ActionDialogListener? = null

    /**
     * Unlike the card-hold dialogs, Cancel here reports back, so the caller can react when the
     * user refuses.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.sign_in)
            .setMessage(R.string.join_or_link_sign_in_message)
            .setPositiveButton(R.string.sign_in) { _, _ -> callback?.onConfirm() }
            .setNegativeButton(R.string.cancel) { _, _ -> callback?.onCancel() }
            .create()
}
