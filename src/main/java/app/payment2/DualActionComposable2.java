/*
 * Calls TipCardKt.TipCard with two held actions and the given composer. It is the counterpart of
 * DualActionComposable, which sends the same kind of pair to TipCardReordered.
 */
package app.payment2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import functions.TwoArgFunction;
import kotlin.jvm.functions.Function0;

public final class DualActionComposable2 implements TwoArgFunction {
    public final Function0 first;
    public final Function0 second;

    public DualActionComposable2(Function0 first, Function0 second, int changed) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Always RecomposeScopeImplKt.updateChangedFlags(1); the Integer argument is only type- and null-checked before TipCard
        // runs.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 first = this.first;
        Function0 second = this.second;
        // TipCard runs on every invocation because no skip test is made. first and second keep
        // their construction order.
        TipCardKt.TipCard(first, second, composer, changedFlags);
        return Unit.INSTANCE;
    }


}
