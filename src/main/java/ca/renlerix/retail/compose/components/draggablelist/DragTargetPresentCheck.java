/*
 * Reports, each time it is invoked, whether the controller currently has a dragged item, returned
 * as a boxed Boolean read live from the controller.
 */
package ca.renlerix.retail.compose.components.draggablelist;

import kotlin.jvm.functions.Function0;

public final class DragTargetPresentCheck implements Function0 {
    public final DraggableListController controller;

    public DragTargetPresentCheck(DraggableListController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        return controller.getDraggedItem() != null;
    }
}
