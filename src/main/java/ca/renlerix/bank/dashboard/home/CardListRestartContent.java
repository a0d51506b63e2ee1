/*
 * Re-invokes ScrollableDashboard with the tracking map, view model, preferences, event bus and
 * item list captured at construction, so Compose can restart that scope by itself when state it
 * reads changes. The constructor stores each argument, and invoke receives the Composer and a
 * changed mask and passes the stored values through.
 */
package ca.renlerix.bank.dashboard.home;

import androidx.compose.runtime.Composer;

import analytics2.AnalyticsEventBus;

import java.util.List;
import java.util.Map;

import app.prefs.AppPreferences;

public final class CardListRestartContent implements kotlin.jvm.functions.Function2 {

    public final Object trackingData;

    public final BankDashBoardViewModel viewModel;

    public final AppPreferences contentCard;

    public final List items;

    public final AnalyticsEventBus navigator;

    public CardListRestartContent(final Map<String, String> trackingData, final BankDashBoardViewModel viewModel, final AppPreferences contentCard, final AnalyticsEventBus navigator, final List items, final int n) {
        this.trackingData = trackingData;
        this.viewModel = viewModel;
        this.contentCard = contentCard;
        this.navigator = navigator;
        this.items = items;
    }

    @Override
    public final Object invoke(Object __composer, Object __changed) {
        final Composer composer = (Composer) __composer;
        final int intValue = (Integer) __changed;

        // The incoming changed mask is read but not used. The mask passed on is built from the
        // constant 1, whose low bit tells ScrollableDashboard to run its body rather than skip.
        DashboardHomeKt.ScrollableDashboard((Map) trackingData, viewModel, contentCard, navigator, items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));

        return kotlin.Unit.INSTANCE;
    }

}
