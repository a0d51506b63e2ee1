/*
 * Holds a key built from DragHandlerDefaultFactory and resolves a DragHandlerHolder through it,
 * but only for attached nodes.
 */
package ui.draganddrop

import androidx.compose.ui.modifier.i_2

internal object DragAndDropKeys {
    val dragAndDropKey = i_2(DragHandlerDefaultFactory())

    fun findDragHandler(f: androidx.compose.ui.modifier.f_2): DragHandlerHolder? {
        return if (f.node.isAttached) f.e(dragAndDropKey) else null

    }
}
