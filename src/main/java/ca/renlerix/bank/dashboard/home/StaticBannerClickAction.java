/*
 * Click handler for a static banner: it logs a debug line, records a StaticBannerClickEvent
 * through DashboardEventTracker with the held event bus, then calls the top banner click action
 * from the map.
 */
package ca.renlerix.bank.dashboard.home;

import analytics2.AnalyticsEventBus;
import app.analytics.events2.CardEvent;
import ca.renlerix.retail.compose.components.LoadState;
import dashboard.analytics.DashboardEventTracker;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import logging.AppLogger;

/**
 * Logs and tracks a static banner click, then runs the top banner click action with the loaded item.
 */
public final class StaticBannerClickAction implements Function0 {

    public final Object actions;
    public final LoadState bannerItem;
    public final AnalyticsEventBus analytics;

    public StaticBannerClickAction(AnalyticsEventBus analytics, LoadState bannerItem, Map actions) {
        this.analytics = analytics;
        this.actions = actions;
        this.bannerItem = bannerItem;
    }

    @Override
    public final Object invoke() {
        AppLogger.tag("tagEvent");
        AppLogger.d("Card clicked of type static banner");
        DashboardEventTracker.INSTANCE.trackDashboardClick(analytics, CardEvent.StaticBannerClickEvent.INSTANCE);
        // Here the map value is cast to Function1; a missing key or null value skips the call, but
        // logging and tracking have already happened.
        Function1 action = (Function1) ((Map) actions).get("bank_dashboard_top_banner_click_action");
        if (action != null) {
            // bannerItem must be a LoadState.SuccessState or this cast throws; the cast only runs
            // when an action exists.
            action.invoke(new Object[]{((LoadState.SuccessState) bannerItem).getData()});
        }
        return Unit.INSTANCE;
    }
}
