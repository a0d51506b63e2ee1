/*
 * Captures a view model and a shortcut, and removes that shortcut when invoked.
 */
package app.shortcuts.edit

import ca.renlerix.retail.shortcuts.data.ShortcutsBase

class ShortcutRemoveCallback(private val viewModel: EditShortcutsViewModel, private val shortcut: ShortcutsBase) : () -> Unit {

    override fun invoke() {
        viewModel.removeShortcut(shortcut)
    }

}
