/*
 * Forwards a captured view model and action map to HomeComposablesKt.showHomeSection on each
 * invoke, taking the Composer from the first argument.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

public final class DashboardSectionComposable implements kotlin.jvm.functions.Function2 {
    public final TriangleDashBoardViewModel viewModel;
    public final Object actions;
    public final int changed;

    public DashboardSectionComposable(TriangleDashBoardViewModel triangleDashBoardViewModel, Map map, int changed) {
        this.viewModel = triangleDashBoardViewModel;
        this.actions = map;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 into the stored mask sets bit 0 before updateChangedFlags; for example, a
        // stored 4 becomes 5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeComposablesKt.showHomeSection(this.viewModel, (Map) this.actions, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
