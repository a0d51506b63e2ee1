/*
 * Wraps the view model's canDragOver as a two-position predicate, passing the dragged-over
 * position first and the dragging one second.
 */
package app.shortcuts.edit

import ca.renlerix.retail.compose.components.draggablelist.ItemPosition

class CanDragOverReference(private val receiver: EditShortcutsViewModel) : (ItemPosition, ItemPosition) -> Boolean {
    override fun invoke(draggedOver: ItemPosition, dragging: ItemPosition): Boolean = receiver.canDragOver(draggedOver, dragging)
}
