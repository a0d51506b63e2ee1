package app.shortcuts.edit

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import ca.renlerix.retail.compose.components.draggablelist.DraggableListState
import shared.AnalyticsTracker

class DraggableListContent(
    private val itemsState: MutableState<List<CustomShortcutItem>>,
    private val dragState: DraggableListState,
    private val owner: EditShortcutsViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // From five shortcuts on, a leading item comes first, so the first shortcut sits at lazy
        // index 1.
        if (itemsState.value.size >= 5) {
            lazyListScope.item(content = EditShortcutsSingletons.leadingItem)
        }
        // Read once, so count, keys, types and content all use the same list.
        val value = itemsState.value
        val itemKey = AnalyticsTracker(1)
        val count = value.size
        val contentType = ShortcutIndexLookup(value)
        val itemContent = ShortcutItemsContent(value, dragState, owner, itemsState)
        lazyListScope.items(
            count = count,
            key = IndexedItemContent(itemKey, value),
            contentType = contentType,
            itemContent = itemContent
        )
    }

}
