/*
 * A confirm dialog built from fixed string resources: Continue calls the listener's
 * onDisableCardConfirmed, and Cancel closes the dialog without calling anything.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ca.renlerix.app.R
import listeners.CardSelectionCallbacks

/** Asks to confirm a hold on the selected card; the answer goes to [listener]. */
class DisableCardDialog : DialogFragment() {

    @JvmField
    var listener: CardSelectionCallbacks.Listener? = null

    /**
     * The dialog is rebuilt each time the fragment creates it, so nothing here depends on earlier
     * state.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.card_hold_disable_title)
            .setMessage(R.string.card_hold_disable_message)
            .setPositiveButton(R.string.card_hold_continue) { _, _ -> listener?.onDisableCardConfirmed() }
            .setNegativeButton(R.string.cancel, null)
            .create()
}
