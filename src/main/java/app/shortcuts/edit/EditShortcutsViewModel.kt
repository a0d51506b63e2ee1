package app.shortcuts.edit

import analytics2.AnalyticsEventBus
import app.connectivity.BaseViewModel
import app.shortcuts.provider.ShortcutEventType
import app.shortcuts.provider.ShortcutsProvider
import ca.renlerix.retail.analytics.event.dratabex.BankDashboardEvent
import ca.renlerix.retail.compose.components.draggablelist.ItemPosition
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import net.dralafen.NetworkLiveData

/**
 * View Model to handle [EditShortcutsFragment].
 */
class EditShortcutsViewModel(
    connectivityLiveData: NetworkLiveData,
    val shortcutManager: ShortcutsProvider,
    val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData) {

    private val _currentShortcuts = MutableStateFlow(listOf<ShortcutsBase>())
    val currentShortcuts = _currentShortcuts

    private val _unusedShortcuts = MutableStateFlow(listOf<ShortcutsBase>())
    val unusedShortcuts = _unusedShortcuts

    var isSaving = false
    var isAddPending = false
    var isRemovePending = false

    /**
     * Removes a shortcut from the current shortcuts and returns it, disabled, to the unused shortcuts.
     * Dispatches a remove analytics event to the analytics event bus.
     */
    fun removeShortcut(shortcuts: ShortcutsBase) {

        // The event is sent before the lists change, and it is sent even if the shortcut is not in
        // the current list.
        analyticsEventBus.dispatch(
            BankDashboardEvent(
                eventName = analyticsEventName(
                    shortcuts,
                    ShortcutEventType.REMOVE
                )
            )
        )
        // A modified copy is emitted so the StateFlow receives a new list. remove drops only the
        // first equal element, and an absent shortcut leaves the list unchanged.
        _currentShortcuts.update {
            it.toMutableList().apply {
                remove(shortcuts)
            }
        }

        _unusedShortcuts.update {
            it.toMutableList().apply {
                // The enabled flag is set on the same object passed in. The shortcut is appended,
                // so removed shortcuts end up at the bottom of the unused card.
                shortcuts.enabled = false
                add(shortcuts)
            }
        }
    }

    /** Moves a shortcut from the unused shortcuts to the end of the current ones. */
    fun addShortcut(shortcut: ShortcutsBase) = ShortcutAddHandler(this)(shortcut)

    /** Moves the dragged shortcut to where the one it passed over stood (items are keyed by resourceKey). */
    fun onMove(from: ItemPosition, to: ItemPosition) {
        _currentShortcuts.update { list ->
            val fromIndex = list.indexOfFirst { it.resourceKey == from.key }
            val toIndex = list.indexOfFirst { it.resourceKey == to.key }
            if (fromIndex < 0 || toIndex < 0) list else list.toMutableList().apply { add(toIndex, removeAt(fromIndex)) }
        }
    }

    /** A shortcut may pass over another current shortcut only, not the banner above the list. */
    fun canDragOver(draggedOver: ItemPosition, dragging: ItemPosition): Boolean =
        _currentShortcuts.value.any { it.resourceKey == draggedOver.key }
}
