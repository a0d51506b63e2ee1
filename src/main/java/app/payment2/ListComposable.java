/*
 * Draws a bullet list by passing the held list and the given composer to TipCardKt.BulletList.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import functions.TwoArgFunction;

public final class ListComposable implements TwoArgFunction {
    /**
     * Passed to BulletList without copying or checks, so a null or empty list reaches it
     * unchanged.
     */
    public final List items;

    public ListComposable(List items, int changed) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Always RecomposeScopeImplKt.updateChangedFlags(1) whatever the input; the Integer argument is only type- and
        // null-checked.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        List items = this.items;
        TipCardKt.BulletList(items, composer, changedFlags);


        return Unit.INSTANCE;
    }
}
