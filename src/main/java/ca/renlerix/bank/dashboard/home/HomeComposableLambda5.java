/*
 * Restart lambda for the shortcuts section component, capturing a modifier, items, argument map,
 * analytics bus, a Compose State and three booleans, and passing them all unchanged to
 * ShortcutsSection each time the composer invokes it.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import analytics2.AnalyticsEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class HomeComposableLambda5 implements Function2 {

    public final AnalyticsEventBus callbacks;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isVisible;
    public final Object params;
    public final State state;
    public final Modifier modifier;
    public final List items;


    /**
     * The three booleans are assigned in the order enabled, loading, visible.
     */
    public HomeComposableLambda5(Modifier modifier, List list, Map map, AnalyticsEventBus analyticsEventBus, State state, boolean enabled, boolean loading, boolean visible, int changed) {
        this.modifier = modifier;
        this.items = list;
        this.params = map;
        this.callbacks = analyticsEventBus;
        this.state = state;
        this.isEnabled = enabled;
        this.isLoading = loading;
        this.isVisible= visible;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments go out in the order the constructor received them, so swapping isEnabled,
        // isLoading or isVisible on either side changes which flag the section sees.
        ShortcutsSectionKt.ShortcutsSection(modifier, items, (Map) params, callbacks, state, isEnabled, isLoading,isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
