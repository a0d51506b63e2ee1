/*
 * Forwards a drag move between two positions to the view model's onMove.
 */
package app.shortcuts.edit

import ca.renlerix.retail.compose.components.draggablelist.ItemPosition

class OnMoveReference(private val receiver: EditShortcutsViewModel) : (ItemPosition, ItemPosition) -> Unit {
    override fun invoke(from: ItemPosition, to: ItemPosition) = receiver.onMove(from, to)
}
