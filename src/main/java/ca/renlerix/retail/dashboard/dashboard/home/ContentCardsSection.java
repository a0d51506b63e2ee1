/*
 * Adapts HomeComposablesKt.showHomeContent to a two-argument function that takes a Composer as its
 * first argument. The action map, view model, preferences and analytics bus are captured at
 * construction and forwarded on every invoke. The changed flags are computed from the constant 1
 * rather than from the second argument.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import analytics2.AnalyticsEventBus;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import app.prefs.AppPreferences;

public final class ContentCardsSection implements kotlin.jvm.functions.Function2 {
    /**
     * Held as Object and cast to Map when forwarded.
     */
    public final Object actions;
    public final TriangleDashBoardViewModel viewModel;
    public final AppPreferences preferences;
    public final AnalyticsEventBus analytics;

    public ContentCardsSection(Map map, TriangleDashBoardViewModel triangleDashBoardViewModel, AppPreferences appPreferences, AnalyticsEventBus analyticsEventBus, int changed) {
        this.actions = map;
        this.viewModel = triangleDashBoardViewModel;
        this.preferences = appPreferences;
        this.analytics = analyticsEventBus;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeComposablesKt.showHomeContent((Map) this.actions, this.viewModel, this.preferences, this.analytics, composer, a);
        return kotlin.Unit.INSTANCE;
    }
}
