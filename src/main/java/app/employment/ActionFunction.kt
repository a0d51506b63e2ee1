/*
 * Runs one of two unrelated callbacks chosen by id: id 0 handles a boolean on the employment
 * screen by opening a dialog, and any other id offsets a draggable list's graphics layer. The
 * receiver and argument are cast per id, so a mismatched pair throws at the cast.
 */
package app.employment

import app.dialog9.CtcDialogBuilder
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.retail.compose.components.draggablelist.DraggableListController
import androidx.compose.ui.graphics.GraphicsLayerScope

class ActionFunction(val receiver: Any, val id: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (id) {
            0 -> {
                val fragment = receiver as EmploymentInfoFragment
                // A false argument skips the dialog and does nothing.
                if (arg as Boolean) {
                    val d = CtcDialogBuilder()
                    d.layoutId = 2131558654
                    d.dialogHeading = fragment.getString(2132019586)
                    d.imageUrl = 2131231456
                    d.buttonText = fragment.getString(2132018860)
                    d.dialogDescription = fragment.getString(2132019589)
                    d.listener = AuthorizationNavigator(fragment)

                    val awardInfo = d.show(fragment.requireActivity())

                    // The shown dialog is stored on the fragment as pendingRequest and set
                    // non-cancelable, so a cancel gesture cannot dismiss it.
                    fragment.pendingRequest = awardInfo
                    awardInfo.setCancelable(false)
                }
                return
            }
            else -> {
                val controller = receiver as DraggableListController
                val scope = arg as GraphicsLayerScope
                // Only one axis moves. For a vertical list, Y takes verticalOffset and X is 0;
                // otherwise X takes horizontalOffset and Y is 0.
                scope.translationX = if (!controller.isVertical()) controller.horizontalOffset() else 0F
                scope.translationY = if (controller.isVertical()) controller.verticalOffset() else 0F
                return
            }
        }
    }
}
