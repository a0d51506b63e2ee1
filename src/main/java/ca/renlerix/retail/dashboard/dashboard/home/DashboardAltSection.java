/*
 * Forwards a captured State and action map to HomeComposablesKt.showCardList on each invoke, using
 * the Composer from the first argument.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

public final class DashboardAltSection implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.State state;
    public final Object actions;
    public final int changed;

    public DashboardAltSection(androidx.compose.runtime.State state, Map map, int changed) {
        this.state = state;
        this.actions = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored mask is OR-ed with 1 before updateChangedFlags, so bit 0 is always set; for
        // example, changed = 6 becomes 7.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeComposablesKt.showCardList(this.state, (Map) this.actions, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
