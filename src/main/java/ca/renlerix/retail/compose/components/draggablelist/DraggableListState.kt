package ca.renlerix.retail.compose.components.draggablelist

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex

/** Where an item of a draggable list stands: its index in the lazy list and its key. */
data class ItemPosition(val index: Int, val key: Any?)

/** How a dragged row is shown: lifted above the others. */
class DraggableItemConfig(val draggedZIndex: Float = 1f)

/** The drag under way in a list: which item is held and how far it has moved along the list. */
open class DraggableListController(private val vertical: Boolean) {
    var draggedItem: ItemPosition? by mutableStateOf(null)
        protected set
    protected var offset by mutableFloatStateOf(0f)

    fun isVertical(): Boolean = vertical
    fun verticalOffset(): Float = if (vertical) offset else 0f
    fun horizontalOffset(): Float = if (vertical) 0f else offset

    /** Drops the held item where it stands. */
    open fun endDrag() {
        draggedItem = null
        offset = 0f
    }
}

/**
 * A vertical lazy list whose items are dragged by their handle. Each time the held item's centre
 * passes over another item that canDragOver accepts, onMove is told, and the caller reorders its
 * list.
 */
class DraggableListState(
    val lazyListState: LazyListState,
    private val bottomPaddingPx: Float,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: (ItemPosition, ItemPosition) -> Boolean,
    val dragItemConfig: DraggableItemConfig,
) : DraggableListController(true) {
    internal var listTop = 0f

    private fun heldInfo(): LazyListItemInfo? =
        draggedItem?.let { held -> lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == held.key } }

    /** Starts a drag at y, in the list's own coordinates. */
    fun startDrag(y: Float) {
        val info = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { y >= it.offset && y < it.offset + it.size }
            ?: return
        draggedItem = ItemPosition(info.index, info.key)
        offset = 0f
    }

    fun dragBy(dy: Float) {
        val held = heldInfo() ?: return
        offset += dy
        val centre = held.offset + offset + held.size / 2f
        val visible = lazyListState.layoutInfo.visibleItemsInfo
        val bottom = lazyListState.layoutInfo.viewportEndOffset - bottomPaddingPx
        val target = visible.firstOrNull {
            it.index != held.index && centre >= it.offset && centre < it.offset + it.size && it.offset + it.size <= bottom
        } ?: return
        val from = ItemPosition(held.index, held.key)
        val to = ItemPosition(target.index, target.key)
        if (!canDragOver(to, from)) return
        onMove(from, to)
        // The held item now stands where the target stood; keep it under the finger.
        offset += held.offset - target.offset
        draggedItem = ItemPosition(target.index, held.key)
    }

    fun isDragging(key: Any?): Boolean = draggedItem?.key == key
}

@Composable
fun rememberDraggableListState(
    lazyListState: LazyListState,
    lazyListBottomPadding: Dp,
    onMove: (ItemPosition, ItemPosition) -> Unit,
    draggableListener: (ItemPosition, ItemPosition) -> Boolean,
    dragItemConfig: DraggableItemConfig,
): DraggableListState {
    val bottom = with(LocalDensity.current) { lazyListBottomPadding.toPx() }
    return remember(lazyListState) { DraggableListState(lazyListState, bottom, onMove, draggableListener, dragItemConfig) }
}

/** Marks the list whose items the state drags; it records where the list stands on screen. */
fun Modifier.draggableList(state: DraggableListState): Modifier =
    onGloballyPositioned { state.listTop = it.boundsInRoot().top }

/** Dragging starts from this element, usually an item's handle. */
fun Modifier.dragHandle(state: DraggableListState): Modifier = composed {
    val handleTop = remember { floatArrayOf(0f) }
    onGloballyPositioned { handleTop[0] = it.boundsInRoot().top }
        .pointerInput(state) {
            detectDragGestures(
                onDragStart = { start -> state.startDrag(handleTop[0] - state.listTop + start.y) },
                onDragEnd = { state.endDrag() },
                onDragCancel = { state.endDrag() },
                onDrag = { change, amount ->
                    change.consume()
                    state.dragBy(amount.y)
                },
            )
        }
}

/** An item of a draggable list; the held item follows the finger above the others. */
@Composable
fun LazyItemScope.ReorderableItem(
    state: DraggableListState,
    key: Any?,
    index: Int?,
    orientationLocked: Boolean,
    content: @Composable BoxScope.(Boolean) -> Unit,
) {
    val dragging = if (index != null) state.draggedItem?.index == index else state.isDragging(key)
    val modifier = if (dragging) {
        Modifier.zIndex(state.dragItemConfig.draggedZIndex).graphicsLayer {
            translationY = state.verticalOffset()
            if (!orientationLocked) translationX = state.horizontalOffset()
        }
    } else {
        Modifier
    }
    Box(modifier) { content(dragging) }
}
