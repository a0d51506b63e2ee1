/*
 * Captures the controller, item key, both modifiers, the Function4 and the change flags for one
 * DraggableListContent.draggableItem call. It repeats that call with those same values whenever it
 * is invoked with a Composer. The key and controller pass through unchanged, so each repeated call
 * targets the same item.
 */
package ca.renlerix.retail.compose.components.draggablelist;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class DraggableListBoundsWrapper implements kotlin.jvm.functions.Function2 {
    public final DraggableListController controller;
    public final Object key;
    public final Modifier modifier;
    public final Modifier handleModifier;
    public final kotlin.jvm.functions.Function4 dragState;
    public final int changedFlags;

    public DraggableListBoundsWrapper(DraggableListController controller, Object key, Modifier modifier, Modifier handleModifier, kotlin.jvm.functions.Function4 dragState, int changedFlags) {
        this.controller = controller;
        this.key = key;
        this.modifier = modifier;
        this.handleModifier = handleModifier;
        this.dragState = dragState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set on the stored flags, so 4 becomes 5. The changed argument is only unboxed,
        // which fails on null or a non-Integer.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DraggableListContent.draggableItem(this.controller, key, this.modifier, handleModifier, dragState, m_, updatedFlags);
        return Unit.INSTANCE;
    }
}
