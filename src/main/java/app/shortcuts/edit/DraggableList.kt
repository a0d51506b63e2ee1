/*
 * Renders the shortcuts as a lazy column whose rows can be dragged to reorder them. Move and
 * can-drag callbacks wrap the view model. Together with a lazy list state, a default item config
 * and a density-converted bottom padding, they build one draggable list state. That state feeds
 * the draggableList modifier, the column's state and the row content. The column's height is fixed
 * from the shortcut count.
 */
package app.shortcuts.edit

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import ca.renlerix.retail.compose.components.draggablelist.DraggableItemConfig
import ca.renlerix.retail.compose.components.draggablelist.draggableList
import ca.renlerix.retail.compose.components.draggablelist.rememberDraggableListState
import app.ui.typography.Spacing
import ca.renlerix.retail.shortcuts.data.ShortcutsBase

class DraggableList(
    private val owner: EditShortcutsViewModel,
    private val modifier: Modifier,
    private val itemsState: State<List<ShortcutsBase>>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on owner, so the same listener objects are kept across recompositions until the
        // view model changes.
        val itemListener = remember(owner) { OnMoveReference(owner) }
        val draggableListener = remember(owner) { CanDragOverReference(owner) }
        // This state goes into the drag state and is read back from it as the column's state, so
        // dragging and scrolling share one position.
        val lazyListState = rememberLazyListState()
        val dragConfig: DraggableItemConfig = DraggableItemConfig()
        // 20 converted to dp with the current screen density
        val bottom = with(LocalDensity.current) { 20.toDp() }
        val dragState = rememberDraggableListState(
            lazyListState = lazyListState,
            lazyListBottomPadding = bottom,
            onMove = itemListener,
            draggableListener = draggableListener,
            dragItemConfig = dragConfig,
        )
        // The list height grows with the number of shortcuts
        val list = when (itemsState.value.size) {
            // For example, three shortcuts give HUGE_180; an empty list, or one with six or more,
            // falls through to NONE.
            1 -> Spacing.MEDIUM_60.space
            2 -> Spacing.HUGE_120.space
            3 -> Spacing.HUGE_180.space
            4 -> Spacing.HUGE_240.space
            5 -> Spacing.GIANT_360.space
            else -> Spacing.NONE.space
        }
        LazyColumn(
            // We add the dragState in the draggableList modifier below (draggableList(dragState))
            modifier = modifier.height(list).then(Modifier.draggableList(dragState)),
            state = dragState.lazyListState,
            content = remember(itemsState, dragState, owner) {
                DraggableListContent(
                    itemsState = itemsState,
                    dragState = dragState,
                    owner = owner
                )
            }
        )
    }

}
