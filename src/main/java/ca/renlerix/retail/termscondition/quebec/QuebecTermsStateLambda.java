/*
 * Restart lambda that re-enters QuebecTermsHost.Host with the one-argument function captured at
 * construction.
 */
package ca.renlerix.retail.termscondition.quebec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import functions.TwoArgFunction;

public final class QuebecTermsStateLambda implements TwoArgFunction {
    public final Function1 state;

    public QuebecTermsStateLambda(Function1 state, int changed) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Host call receives updateChangedFlags(1) regardless of the incoming Integer. That
        // Integer is only checked through getClass(), so null throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        QuebecTermsHost.Host(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
