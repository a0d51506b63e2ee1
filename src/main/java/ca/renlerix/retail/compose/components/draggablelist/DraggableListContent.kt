@file:JvmName("DraggableListContent")

package ca.renlerix.retail.compose.components.draggablelist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.zIndex

/** The held item is lifted above the others and follows the drag. */
private fun Modifier.heldOffset(controller: DraggableListController, orientationLocked: Boolean): Modifier =
    zIndex(1f).graphicsLayer {
        translationY = controller.verticalOffset()
        if (!orientationLocked) translationX = controller.horizontalOffset()
    }

/** An item of a draggable list outside a lazy list; handleModifier marks the part that starts a drag. */
@Composable
fun draggableItem(
    controller: DraggableListController,
    key: Any?,
    modifier: Modifier,
    handleModifier: Modifier,
    content: @Composable BoxScope.(Boolean) -> Unit,
) {
    val dragging = controller.draggedItem?.key == key
    Box(modifier.then(if (dragging) Modifier.heldOffset(controller, false) else Modifier).then(handleModifier)) {
        content(dragging)
    }
}

/** An item of a draggable lazy list; the content is told whether it is the held item. */
@Composable
fun LazyItemScope.lazyDraggableItem(
    controller: DraggableListController,
    key: Any?,
    modifier: Modifier,
    orientationLocked: Boolean,
    content: @Composable BoxScope.(Boolean) -> Unit,
) {
    val dragging = controller.draggedItem?.key == key
    Box(modifier.then(if (dragging) Modifier.heldOffset(controller, orientationLocked) else Modifier)) {
        content(dragging)
    }
}
