/*
 * Forwards a held action to TipCardKt.TipHeader with the supplied composer. The changed flags,
 * fixed at construction, are passed through updateChangedFlags first.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;

public final class ActionComposable3 implements TwoArgFunction {
    public final Function0 action;
    public final int changed;

    public ActionComposable3(int changed, Function0 action) {
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of the stored flags before updateChangedFlags, so a stored 6 goes in
        // as 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        final Function0 function0 = this.action;
        TipCardKt.TipHeader(function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
