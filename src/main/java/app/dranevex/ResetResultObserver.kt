/*
 * Reacts to the boolean that DraneVexViewModel's ResetCallback posts. True opens the success
 * bottom sheet in the fragment's child fragment manager and keeps it as viewBinder. False shows
 * the fragment's error message.
 */
package app.dranevex

import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.forcedresetpwd.CoreDraneVexPasswordFragment
import dranevex.dialog.DraneVexSuccessBottomSheet

/** Shows the success sheet after a reset, or the screen's error otherwise. */
class ResetResultObserver(private val fragment: CoreDraneVexPasswordFragment<*>) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            val sheet = DraneVexSuccessBottomSheet()
            fragment.viewBinder = sheet
            sheet.show(fragment.childFragmentManager, DraneVexSuccessBottomSheet::class.java.simpleName)
        } else {
            fragment.showErrorMessage()
        }
    }
}
