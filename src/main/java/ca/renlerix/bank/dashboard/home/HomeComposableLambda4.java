/*
 * Restart lambda for the dashboard shortcuts section. It captures the view model, argument map,
 * analytics bus, item list and the caller's flags at construction. Each time the composer invokes
 * it, it replays ShortcutsSection with those same values.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import analytics2.AnalyticsEventBus;

import java.util.List;
import java.util.Map;

public final class HomeComposableLambda4 implements Function2 {

    public final AnalyticsEventBus callbacks;
    public final int flags;
    /**
     * Held as Object and cast back to Map on each call.
     */
    public final Object params;
    public final BankDashBoardViewModel state;
    public final List items;


    public HomeComposableLambda4(BankDashBoardViewModel bankDashBoardViewModel, Map map, AnalyticsEventBus analyticsEventBus, List list, int flags) {
        this.state = bankDashBoardViewModel;
        this.params = map;
        this.callbacks = analyticsEventBus;
        this.items = list;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The captured flags are ORed with 1 before updateChangedFlags, so the replayed call keeps
        // the caller's original bits along with that one.
        DashboardHomeKt.ShortcutsSection(state, (Map) params, callbacks, items, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;

    }
}
