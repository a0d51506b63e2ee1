/*
 * Forwards a captured State, action map and analytics bus to HomeComposablesKt.showCttBanners on
 * each invoke. It passes the Composer from the first argument and flags derived from the stored
 * mask.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import analytics2.AnalyticsEventBus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

public final class PromoBannerSection implements kotlin.jvm.functions.Function2 {
    public final State state;
    public final Object actions;
    public final AnalyticsEventBus analytics;
    public final int changed;

    public PromoBannerSection(State state, Map map, AnalyticsEventBus analyticsEventBus, int changed) {
        this.state = state;
        this.actions = map;
        this.analytics = analyticsEventBus;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is forced on before updateChangedFlags; for example, a stored mask of 0 becomes 1.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeComposablesKt.showCttBanners(this.state, (Map) this.actions, this.analytics, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
