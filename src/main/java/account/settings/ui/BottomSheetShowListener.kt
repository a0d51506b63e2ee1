/*
 * Once the confirmation dialog shows, expands its Material bottom sheet container fully and stops
 * a downward drag from hiding it.
 */
package account.settings.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import ca.renlerix.retail.account.settings.ConfirmationDialogFragment
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(private val fragment: ConfirmationDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Reads the fragment's dialog, not the argument; the cast throws if that dialog is null or
        // not a BottomSheetDialog.
        val d = fragment.dialog as BottomSheetDialog
        val bottomSheetInternal: FrameLayout? = d.findViewById(R.id.design_bottom_sheet)
        // Without that container the sheet keeps its default state.
        if (bottomSheetInternal != null) {
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isHideable = false
        }
    }
}
