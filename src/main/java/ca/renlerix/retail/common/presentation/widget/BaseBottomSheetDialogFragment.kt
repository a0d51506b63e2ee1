/*
 * Base class for bottom sheet dialog fragments. Once the dialog shows, it opens the sheet fully
 * expanded and stops it from hiding. It also offers a layout listener that caps a view's height at
 * three quarters of the screen. onCreateDialog registers the fragment as the dialog's show
 * listener, so onShow runs after the sheet's views are in place. The listener computes maxHeight
 * once from the display metrics and reuses it on later layouts.
 */
package ca.renlerix.retail.common.presentation.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    private var maxHeight: Int = 0

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fragment registers itself so onShow runs when the dialog is displayed.
        // onCreateDialog is final, so subclasses cannot drop this step.
        dialog.setOnShowListener(this)
        return dialog
    }

    final override fun onShow(dialog: DialogInterface) {
        // Expand the bottom sheet once the dialog is shown.
        view?.let {
            if (requireView().parent != null) {
                // The view's direct parent is the sheet container, and that container's
                // CoordinatorLayout params hold the BottomSheetBehavior. The casts assume this
                // layout.
                val parentLayoutParams = it.parent as View
                val params = parentLayoutParams.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior as BottomSheetBehavior<*>
                // This reads the behavior's own maxHeight, not the private field of the same name
                // in this class.
                behavior.peekHeight = behavior.maxHeight
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isHideable = false
            }
        }
    }

    val layoutChangeListener: View.OnLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // A zero height means the view has not been measured yet, so the listener stays
            // registered and waits. Once a real height arrives, it removes itself, so the layout
            // pass it triggers below does not run it again.
            if (v.height != 0) {
                v.removeOnLayoutChangeListener(this)
            } else {
                return
            }
            var heightToSet = v.height
            if (maxHeight == 0) {
                val dm = DisplayMetrics()

                if (activity != null) {
                    requireActivity().windowManager.defaultDisplay.getMetrics(dm)

                    // Example: a 2000 px tall display gives a maxHeight of 1500, so an 1800 px
                    // view is set to 1500 while a 900 px view keeps 900.
                    maxHeight = (dm.heightPixels * 0.75f).toInt()
                    heightToSet = Math.min(heightToSet, maxHeight)
                } else {
                    heightToSet = Math.min(heightToSet, 0)
                }
            } else {
                heightToSet = Math.min(heightToSet, maxHeight)
            }
            val lp = v.layoutParams
            lp.height = heightToSet
            v.layoutParams = lp
        }
    }
}
