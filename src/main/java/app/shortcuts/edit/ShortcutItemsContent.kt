/*
 * Builds one lazy-list entry: it picks the shortcut at index, wraps it in a ReorderableItem bound
 * to the shared drag state, and renders it with ReorderableShortcutItem, passing through whether
 * it is being dragged.
 */
package app.shortcuts.edit

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ca.renlerix.retail.compose.components.draggablelist.DraggableListState
import ca.renlerix.retail.compose.components.draggablelist.ReorderableItem
import ca.renlerix.retail.shortcuts.data.ShortcutsBase

@Composable
fun LazyItemScope.ShortcutItemsContent(
    items: List<ShortcutsBase>,
    dragState: DraggableListState,
    viewModel: EditShortcutsViewModel,
    shortcutsState: State<List<ShortcutsBase>>,
    index: Int,
) {
    val item = items[index]

    ReorderableItem(dragState, item, null, false) { isDragging ->
        ReorderableShortcutItem(shortcut = item, index, viewModel, dragState, shortcutsState, isDragging)
    }
}
