/*
 * Fits a held action into the composer-and-flags call shape by invoking TipCardKt.GotItButton with
 * it and the composer it is given.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;

public final class ActionComposable2 implements TwoArgFunction {
    public final Function0 action;

    public ActionComposable2(int i, Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Always RecomposeScopeImplKt.updateChangedFlags(1), whatever was passed; the Integer argument is only type- and
        // null-checked.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        final Function0 function0 = this.action;
        TipCardKt.GotItButton(function0, composer, updateChangedFlags);
        // Returns Unit.INSTANCE because the two-argument function contract needs a result even
        // though the call only draws.
        return Unit.INSTANCE;
    }
}
