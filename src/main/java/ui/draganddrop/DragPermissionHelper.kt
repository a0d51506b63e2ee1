package ui.draganddrop

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.draganddrop.c_2
import androidx.compose.ui.node.j_2

object DragPermissionHelper {

    /**
     * Requests drag-and-drop permissions from the hosting activity when the
     * drag event carries a content URI and the node is attached.
     */
    fun grantDragPermissions(node: j_2, event: c_2) {
        // Only the first content-scheme URI matters; the loop ends after it, whether or not an
        // Activity was found.
        val dragEvent = event.a
        val clipData = dragEvent.clipData
        for (i in 0 until clipData.itemCount) {
            val uri = clipData.getItemAt(i).uri
            if (uri == null || uri.scheme != "content") continue
            // A detached node ends the loop at once, so no permission is requested.
            if (!node.node.isAttached) break
            // Unwrap the context until the hosting activity is found
            var context: Context? = androidx.compose.ui.node.l_2.a(node).context
            var activity: Activity? = null
            // The walk stops when the context is not a ContextWrapper; if no Activity turns up,
            // nothing is requested.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            activity?.requestDragAndDropPermissions(event.a)
            break
        }
    }
}
