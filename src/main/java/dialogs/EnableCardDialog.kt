/*
 * A confirm dialog whose Continue button calls the listener's onEnableCardConfirmed, while Cancel
 * closes it with no call.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ca.renlerix.app.R
import listeners.PaymentSelectionCallbacks

/** Asks to confirm removing the hold from the selected card; the answer goes to [listener]. */
class EnableCardDialog : DialogFragment() {

    /**
     * A plain field that Java callers set directly. It is not kept when the fragment is recreated,
     * and when it is null Continue only dismisses the dialog.
     */
    @JvmField
    var listener: PaymentSelectionCallbacks.Listener? = null

    /**
     * The dialog uses the same layout as the disable dialog; only the strings and the callback
     * method differ.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.card_hold_enable_title)
            .setMessage(R.string.card_hold_enable_message)
            .setPositiveButton(R.string.card_hold_continue) { _, _ -> listener?.onEnableCardConfirmed() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
