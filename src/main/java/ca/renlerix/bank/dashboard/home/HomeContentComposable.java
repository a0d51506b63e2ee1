/*
 * Restart lambda for the main dashboard content. It keeps the argument map, view model, app
 * preferences, analytics bus and item list given at construction. On each call it passes them to
 * DashboardContent with changed flags rebuilt from 1.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.prefs.AppPreferences;
import analytics2.AnalyticsEventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Map;

public final class HomeContentComposable implements Function2 {

    public final AnalyticsEventBus handler;
    public final AppPreferences presenter;
    public final BankDashBoardViewModel navState;
    public final Object args;
    public final List items;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Argument order here differs from the constructor's field names, since args is the map
        // and navState the view model; keep the two in step when editing.
        DashboardHomeKt.DashboardContent((Map) args, navState, presenter, handler, items, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }



    public HomeContentComposable(Map map, BankDashBoardViewModel bankDashBoardViewModel, AppPreferences appPreferences, AnalyticsEventBus analyticsEventBus, List list, int changed) {
        args = map;
        navState = bankDashBoardViewModel;
        presenter = appPreferences;
        handler = analyticsEventBus;
        items = list;

    }

}
