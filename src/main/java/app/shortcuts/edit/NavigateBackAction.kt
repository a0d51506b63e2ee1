/*
 * Pops the given fragment's navigation back stack when invoked; the argument array is never read.
 */
package app.shortcuts.edit

import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.shortcuts.ui.EditShortcutsFragment

internal class NavigateBackAction(private val fragment: EditShortcutsFragment) : (Array<Any>) -> Unit {
    override fun invoke(args: Array<Any>) {
        fragment.findNavController().popBackStack()
    }
}
