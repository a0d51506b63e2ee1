/*
 * Wraps a DragAndDropModifierNode's interceptor in a listener that also passes attach, blur and
 * wrap calls on to the holder resolved through DragAndDropKeys.
 */
package ui.draganddrop

import app.media2.DragAndDropModifierNode
import app.media2.Interceptor2
import app.media2.Wrapper

@Suppress("ConvertSecondaryConstructorToPrimary")
internal class DragAndDropNode(private val dragHandler: DragAndDropModifierNode) :
    DragHandlerHolder() {
    override val listener: Interceptor2 = object : Interceptor2 {
        // Counts unmatched onAttach calls, so nested enters reach the interceptor once. Two
        // onAttach calls then one onBlur leave 1 and forward nothing; the second onBlur reaches 0
        // and forwards onBlur.
        private var counter = 0

        override fun onAttach() {
            val dragHandler = dragHandler
            if (++counter == 1) {
                dragHandler.interceptor.onAttach()
            }

            val parentHandler = DragAndDropKeys.findDragHandler(dragHandler)
            parentHandler?.listener?.onAttach()
        }

        override fun onDetach() {
            dragHandler.interceptor.onDetach()
            counter = 0
        }

        override fun onFocus() {
            counter = 0
            dragHandler.interceptor.onFocus()
        }

        override fun onBlur() {
            val dragHandler = dragHandler
            // The counter is clamped at 0 just below, so an onBlur with nothing attached gives
            // prevCounter 0 and does not forward.
            val prevCounter = counter--
            if (counter < 0) {
                counter = 0
            }
            if (counter == 0 && prevCounter > 0) {
                dragHandler.interceptor.onBlur()
            }

            val parentHandler = DragAndDropKeys.findDragHandler(dragHandler)
            parentHandler?.listener?.onBlur()
        }

        override fun wrap(wrapper: Wrapper): Wrapper? {
            val dragHandler = dragHandler
            // A null from this interceptor ends the chain. Otherwise the resolved holder's
            // listener, if there is one, wraps the transformed value.
            val transformed = dragHandler.interceptor.wrap(wrapper) ?: return null
            val parentHandler = DragAndDropKeys.findDragHandler(dragHandler)
            val parentListener = parentHandler?.listener ?: return transformed
            return parentListener.wrap(transformed)
        }
    }
}
