/*
 * Shows the hamburger image as the grip for a draggable list row, tinted to match the surrounding
 * content color.
 */
package app.shortcuts.edit

import androidx.compose.foundation.Image
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import ca.renlerix.retail.compose.components.draggablelist.DraggableListState
import ca.renlerix.retail.compose.components.draggablelist.dragHandle

@Composable
fun DragHandleIcon(dragState: DraggableListState) {
    // This is read from the composition, so the icon follows whatever content color its parent
    // provides.
    val tint = LocalContentColor.current
    // dragHandle ties touches on this image to the shared DraggableListState, so dragging starts
    // from here.
    Image(
        painter = painterResource(id = R.drawable.img_hamburger),
        contentDescription = null,
        modifier = Modifier
            .dragHandle(dragState),
        colorFilter = ColorFilter.tint(tint),
    )
}
