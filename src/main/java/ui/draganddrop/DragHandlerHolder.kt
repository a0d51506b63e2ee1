/*
 * Sealed base that gives DragAndDropNode and DragAndDropKeys lookups a shared Interceptor2
 * listener.
 */
package ui.draganddrop

import app.media2.Interceptor2

internal sealed class DragHandlerHolder {
    abstract val listener: Interceptor2
}
