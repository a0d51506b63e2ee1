/*
 * Holds an actions map and, when invoked with a Composer and an Integer, calls
 * DashboardHomeKt.SelectBanner with that map, the composer and fixed changed flags, then returns
 * Unit.
 */
package ca.renlerix.bank.dashboard.home;

import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import functions.TwoArgFunction;

public final class AccountContentLambda implements TwoArgFunction {
    public final Object actions;

    public AccountContentLambda(Map actions, int changedFlags) {
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composer, Object intRaw) {
        Composer composer2 = (Composer) composer;
        ((Integer) intRaw).intValue();

        // Flags are always RecomposeScopeImplKt.updateChangedFlags(1); neither changedFlags nor the int argument affects them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // actions is stored as Object, so it is cast back to Map here; the cast holds because the
        // constructor only accepts a Map.
        DashboardHomeKt.SelectBanner((Map) this.actions, composer2, changed);
        return Unit.INSTANCE;
    }
}
