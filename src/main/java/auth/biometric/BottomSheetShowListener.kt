/*
 * When the dialog shows, forces the fragment's bottom-sheet container to fully expanded and not
 * hideable, so the sheet cannot be swiped away. It does nothing if the fragment has no view yet or
 * the container's behavior is not a BottomSheetBehavior.
 */
package auth.biometric

import android.content.DialogInterface
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetShowListener(private val fragment: PromptDialogFragment) :
    DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        val parent = fragment.view?.parent as View? ?: return
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams

        params.behavior.let {
            if (it is BottomSheetBehavior<*>) {
                it.state = BottomSheetBehavior.STATE_EXPANDED
                it.isHideable = false
            }
        }
    }
}
