/*
 * Builds the rows of the draggable lazy column from the current shortcut list. A leading item
 * comes first when there are five or more shortcuts. Then there is one row per shortcut, keyed by
 * its resource key and typed through ShortcutIndexLookup, and each row is drawn by
 * ShortcutItemsContent.
 */
package app.shortcuts.edit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import ca.renlerix.retail.compose.components.draggablelist.DraggableListState
import ca.renlerix.retail.shortcuts.data.ShortcutsBase

class DraggableListContent(
    private val itemsState: State<List<ShortcutsBase>>,
    private val dragState: DraggableListState,
    private val owner: EditShortcutsViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // With four shortcuts there is no leading item; with five there is one.
        if (itemsState.value.size >= 5) {
            lazyListScope.item(content = EditShortcutsSingletons.leadingItem)
        }
        // The list is read once, so the count, keys and content type all come from the same
        // snapshot.
        val value = itemsState.value
        val itemKey = { _: Int, item: ShortcutsBase -> item.resourceKey }
        val count = value.size
        val contentType = ShortcutIndexLookup(value)
                lazyListScope.items(
            count = count,
            key = IndexedItemContent(itemKey, value),
            contentType = contentType,
            itemContent = { index -> ShortcutItemsContent(value, dragState, owner, itemsState, index) }
        )
    }

}
