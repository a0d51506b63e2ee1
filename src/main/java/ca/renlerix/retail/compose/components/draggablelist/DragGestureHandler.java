/*
 * Turns each pointer change into a drag callback. The change's position delta, taken from
 * ComponentsJavaCalls.positionChange, is passed to onDrag together with the change itself.
 */
package ca.renlerix.retail.compose.components.draggablelist;

import kotlin.Unit;

public final class DragGestureHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 onDrag;

    public DragGestureHandler(kotlin.jvm.functions.Function2 onDrag) {
        this.onDrag = onDrag;
    }

    @Override
    public final Object invoke(Object o1) {
        androidx.compose.ui.input.pointer.PointerInputChange pointerEvent = (androidx.compose.ui.input.pointer.PointerInputChange) o1;
        Object offset = ca.renlerix.retail.compose.components.ComponentsJavaCalls.positionChange(pointerEvent);
        onDrag.invoke(pointerEvent, offset);
        // This runs only after onDrag returns, so onDrag sees the change before it is marked
        // consumed. If onDrag throws, the change is left unconsumed.
        pointerEvent.consume();
        return Unit.INSTANCE;
    }
}
