/*
 * Function2 that recomposes the image-only card list: invoke casts its first argument to the
 * Composer and passes the stored load state, action map and analytics bus to
 * HomeComposablesKt.showImageOnlyCards.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ca.renlerix.retail.compose.components.LoadState;

import analytics2.AnalyticsEventBus;
import functions.TwoArgFunction;
import kotlin.Unit;

import java.util.Map;

public final class DashboardContentLambda implements kotlin.jvm.functions.Function2 {
    public final LoadState loadState;
    public final Map actions;
    public final AnalyticsEventBus analyticsEventBus;
    /**
     * Changed flags captured at construction; invoke ORs in 1 before handing them to
     * updateChangedFlags, so a stored 4 becomes 5.
     */
    public final int changed;

    public DashboardContentLambda(LoadState loadState, Map actions, AnalyticsEventBus analyticsEventBus, int changed) {
        this.loadState = loadState;
        this.actions = actions;
        this.analyticsEventBus = analyticsEventBus;
        this.changed = changed;
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The second argument is unboxed and dropped; the flags passed on come only from the
        // stored field.
        HomeComposablesKt.showImageOnlyCards(this.loadState, this.actions, this.analyticsEventBus, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
