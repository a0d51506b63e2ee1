/*
 * Adapts HomeComposablesKt.showOffers to a two-argument function whose first argument is the
 * Composer. The view model, analytics bus and action map are captured at construction. The flags
 * passed on are always updateChangedFlags(1), whatever the second argument holds.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import analytics2.AnalyticsEventBus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

public final class DashboardHeaderSection implements kotlin.jvm.functions.Function2 {
    public final TriangleDashBoardViewModel viewModel;
    public final AnalyticsEventBus analytics;
    /**
     * Stored as Object and cast back to Map for showOffers.
     */
    public final Object actions;

    public DashboardHeaderSection(TriangleDashBoardViewModel triangleDashBoardViewModel, AnalyticsEventBus analyticsEventBus, Map map, int changed) {
        this.viewModel = triangleDashBoardViewModel;
        this.analytics = analyticsEventBus;
        this.actions = map;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeComposablesKt.showOffers(this.viewModel, this.analytics, (Map) this.actions, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
