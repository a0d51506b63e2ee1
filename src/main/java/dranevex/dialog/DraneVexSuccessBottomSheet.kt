/*
 * A bottom sheet holding one padded text view; however it is dismissed, it then sends a back press
 * to the host activity.
 */
package dranevex.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ca.renlerix.retail.authorization.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Tells the user that the password was changed; closing it leaves the reset screen. */
class DraneVexSuccessBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setText(R.string.auth_force_reset_success)
            val padding = resources.getDimensionPixelSize(R.dimen.auth_sheet_padding)
            // The same dimension resource pads all four sides.
            setPadding(padding, padding, padding, padding)
        }

    override fun onDismiss(dialog: DialogInterface) {
        // super runs first so the sheet's own dismissal is handled before the back press.
        super.onDismiss(dialog)
        // The press goes through the dispatcher, so any registered back callbacks receive it
        // before the default handling. When the fragment is detached, activity is null and nothing
        // happens.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
