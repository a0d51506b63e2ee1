/*
 * Moves a shortcut from the unused list to the end of the current list. It sends an ADD analytics
 * event first and marks the shortcut enabled.
 */
package app.shortcuts.edit

import app.shortcuts.provider.ShortcutEventType
import ca.renlerix.retail.analytics.event.dratabex.BankDashboardEvent
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import kotlinx.coroutines.flow.update

class ShortcutAddHandler(private val viewModel: EditShortcutsViewModel) : (ShortcutsBase) -> Unit {

    override fun invoke(shortcut: ShortcutsBase) {
        viewModel.analyticsEventBus.dispatch(BankDashboardEvent(analyticsEventName(shortcut, ShortcutEventType.ADD)))
        viewModel.currentShortcuts.update { old ->
            shortcut.enabled = true
            old + shortcut
        }
        // List minus removes only the first element equal to the shortcut.
        viewModel.unusedShortcuts.update { old -> old - shortcut }
    }

}
