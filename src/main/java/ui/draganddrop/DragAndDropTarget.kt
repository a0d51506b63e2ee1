package ui.draganddrop

import androidx.compose.ui.draganddrop.c_2
import androidx.compose.ui.draganddrop.m_2
import androidx.compose.ui.platform.I0_2
import app.media2.Wrapper
import functions.OneArgFunction

/**
 * Forwards each m_2 callback to the node's listener. For w0 it first runs callback, then passes
 * the event's clip data through the listener chain.
 */
internal class DragAndDropTarget(
    val node: DragAndDropNode,
    val callback: OneArgFunction<c_2, Unit>
): m_2 {
    override fun F(event: c_2) {
        node.listener.onBlur()
    }

    override fun h0(event: c_2) {
        node.listener.onAttach()
    }

    override fun q(event: c_2) {
        node.listener.onFocus()
    }

    override fun w0(event: c_2): Boolean {
        callback.invoke(event)
        val dragEvent = event.a
        val clipEntry = I0_2(dragEvent.clipData)
        dragEvent.clipDescription
        val dataWrapper = Wrapper(clipEntry)
        val newDataWrapper = node.listener.wrap(dataWrapper)
        // True unless the listener returns a wrapper equal to the one given, so a null result also
        // counts as true.
        return newDataWrapper != dataWrapper
    }

    override fun y1(event: c_2) {
        node.listener.onDetach()
    }
}
