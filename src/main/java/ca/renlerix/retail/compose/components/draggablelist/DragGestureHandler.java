package ca.renlerix.retail.compose.components.draggablelist;

import kotlin.Unit;

/**
 * Adapts a two-argument drag callback to a one-argument pointer event handler.
 */
public final class DragGestureHandler implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function2 onDrag;

    public DragGestureHandler(kotlin.jvm.functions.Function2 onDrag) {
        this.onDrag = onDrag;
    }

    @Override
    public final Object invoke(Object o1) {
        androidx.compose.ui.input.pointer.C_2 pointerEvent = (androidx.compose.ui.input.pointer.C_2) o1;
        long position = androidx.compose.ui.input.pointer.t_2.e(pointerEvent, false);
        t0.d_2 offset = new t0.d_2(position);
        onDrag.invoke(pointerEvent, offset);
        // This runs only after onDrag returns, so onDrag sees the event first. If onDrag throws,
        // it is skipped.
        pointerEvent.a();
        return Unit.INSTANCE;
    }
}
