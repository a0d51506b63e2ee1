/*
 * Ends the current drag on the captured controller each time it is invoked, wrapping
 * controller.endDrag() as a no-argument function that returns Unit.
 */
package ca.renlerix.retail.compose.components.draggablelist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DraggableListEndAction implements Function0 {
    public final DraggableListController controller;

    public DraggableListEndAction(DraggableListController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        controller.endDrag();
        return Unit.INSTANCE;
    }
}
