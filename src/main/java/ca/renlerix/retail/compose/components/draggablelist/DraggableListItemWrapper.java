/*
 * Holds the lazy item scope, controller, key, modifier, enabled flag, Function4 and change flags
 * for one DraggableListContent.lazyDraggableItem call. It repeats that call with the stored values
 * each time it is invoked with a Composer. Unlike DraggableListBoundsWrapper, it also passes an
 * enabled flag and the LazyItemScope the item is composed in.
 */
package ca.renlerix.retail.compose.components.draggablelist;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class DraggableListItemWrapper implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.lazy.LazyItemScope lazyState;
    public final DraggableListController controller;
    public final Object key;
    public final Modifier modifier;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function4 dragState;
    public final int changedFlags;

    public DraggableListItemWrapper(androidx.compose.foundation.lazy.LazyItemScope lazyState, DraggableListController controller, Object key, Modifier modifier, boolean enabled, kotlin.jvm.functions.Function4 dragState, int changedFlags) {
        this.lazyState = lazyState;
        this.controller = controller;
        this.key = key;
        this.modifier = modifier;
        this.enabled = enabled;
        this.dragState = dragState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer m_ = (Composer) composer;
        ((Integer) changed).getClass();
        // Only the stored flags feed this value, with bit 0 set first, so 0 becomes 1 and 3 stays
        // 3. The changed argument is only unboxed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DraggableListContent.lazyDraggableItem(this.lazyState, controller, this.key, modifier, enabled, dragState, m_, updatedFlags);
        return Unit.INSTANCE;
    }
}
