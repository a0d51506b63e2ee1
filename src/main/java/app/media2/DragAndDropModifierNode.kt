/*
 * Builds a modifier node that handles drag and drop. The init creates one DragAndDropNode bound to
 * this node and publishes it under DragAndDropKeys.dragAndDropKey. It also combines a DragSource
 * with a DragAndDropTarget that wraps that same DragAndDropNode, and delegates to the resulting
 * node. W() returns the providers map, so a lookup by that key reaches the node the target uses.
 */
package app.media2

import androidx.compose.ui.draganddrop.i_2
import androidx.compose.ui.modifier.f_2
import androidx.compose.ui.modifier.g_2
import androidx.compose.ui.modifier.j_2
import androidx.compose.ui.node.h_2
import androidx.compose.ui.node.m_2
import ui.draganddrop.DragAndDropKeys
import ui.draganddrop.DragAndDropNode
import ui.draganddrop.DragAndDropTarget
import ui.draganddrop.DragSource

class DragAndDropModifierNode(var interceptor: Interceptor2) :
    m_2(), f_2, h_2 {
    val providers: j_2
    init {

        val dragAndDropNode = DragAndDropNode(this)
        providers = g_2.a(
            DragAndDropKeys.dragAndDropKey to dragAndDropNode
        )

        val dragAndDropTarget =
            DragAndDropTarget(dragAndDropNode, ModifierActionComposable(this))
        val dragSource = DragSource()
        val combinator = i_2(
            dragSource,
            dragAndDropTarget
        )
        val sourceAndTargetModifierNode =
            androidx.compose.ui.draganddrop.h_2(null, combinator)
        delegate(sourceAndTargetModifierNode)

    }

    override fun W(): androidx.compose.ui.modifier.e_2 = providers

}
