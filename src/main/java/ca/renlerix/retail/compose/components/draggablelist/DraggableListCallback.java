package ca.renlerix.retail.compose.components.draggablelist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import org.json.JSONObject;

public final class DraggableListCallback implements Function0 {
    public final int kind;
    public final Object payload;

    /**
     * Argument order is payload then kind. If kind does not match the payload's type, invoke fails
     * with ClassCastException.
     */
    public DraggableListCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // kind 0 holds a list controller; any other kind holds a JSON payload handed to Braze
        switch (kind) {
            case 0:
                ((DraggableListController) payload).endDrag();
                return Unit.INSTANCE;
            default:
                return com.braze.support.n_2.c((JSONObject) payload);
        }
    }
}
