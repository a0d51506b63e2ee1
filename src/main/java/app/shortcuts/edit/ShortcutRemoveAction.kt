/*
 * Deferred action that removes one fixed shortcut through the view model when invoked.
 */
package app.shortcuts.edit

import ca.renlerix.retail.shortcuts.data.ShortcutsBase

class ShortcutRemoveAction(private val viewModel: EditShortcutsViewModel, private val shortcut: ShortcutsBase) : () -> Unit {

    override fun invoke() {
        viewModel.removeShortcut(shortcut)
    }

}
