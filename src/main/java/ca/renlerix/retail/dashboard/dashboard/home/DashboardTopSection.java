/*
 * Forwards a captured view model and action map to HomeComposablesKt.showAccountHeader on each
 * invoke, taking the Composer from the first argument.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

public final class DashboardTopSection implements kotlin.jvm.functions.Function2 {
    public final TriangleDashBoardViewModel viewModel;
    public final Object actions;
    public final int changed;

    public DashboardTopSection(TriangleDashBoardViewModel triangleDashBoardViewModel, Map map, int changed) {
        this.viewModel = triangleDashBoardViewModel;
        this.actions = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored mask is OR-ed with 1 first, so bit 0 is always set; for example, 2 becomes 3.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeComposablesKt.showAccountHeader(this.viewModel, (Map) this.actions, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
