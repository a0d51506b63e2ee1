/*
 * When the bottom sheet dialog appears, it finds the Material design_bottom_sheet container and
 * forces its behavior to expanded, so the sheet opens fully. The cast throws if another dialog
 * type is passed.
 */
package app.sheet

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ExpandOnShowListener: DialogInterface.OnShowListener {
    override fun onShow(shownDialog: DialogInterface) {
        val bottomSheet = (shownDialog as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
