/*
 * Recomposition callback that reruns PendingPaymentScreenKt.bodyContent with the captured map and
 * padding.
 */
package app.payments.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-calls itemListContent with the captured map, padding and flags; the Integer passed to invoke
 * is read but ignored.
 */
public final class ItemListContent implements Function2 {
    /**
     * Passed through as is; its keys and values are not inspected here.
     */
    public final Map items;

    public final PaddingValues paddingValues;

    public final int changed;

    public ItemListContent(Map map, PaddingValues paddingValues, int changed) {
        this.items = map;
        this.paddingValues = paddingValues;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        // changed | 1 sets the lowest flag bit before updateChangedFlags, so 6 is passed on as 7
        // and an odd value stays the same.
        PendingPaymentScreenKt.bodyContent(this.items, this.paddingValues, it, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
