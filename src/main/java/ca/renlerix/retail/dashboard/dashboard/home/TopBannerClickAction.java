/*
 * Click handler for the static top banner. It logs a debug line, tracks a StaticBannerClickEvent
 * on the analytics bus, and then calls the action map's top banner entry with the loaded card
 * data.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.compose.components.LoadState;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import app.analytics.events2.CardEvent;

public final class TopBannerClickAction implements Function0 {
    public final AnalyticsEventBus analytics;
    public final Object actions;
    public final LoadState loadState;

    public TopBannerClickAction(AnalyticsEventBus analyticsEventBus, LoadState loadState, Map map) {
        this.analytics = analyticsEventBus;
        this.actions = map;
        this.loadState = loadState;
    }

    @Override
    public final Object invoke() {
        // Timber.tag applies only to the next log call, which is why it sits just before Timber.d.
        timber.log.Timber.tag("tagEvent");
        timber.log.Timber.d("Card clicked of type static banner");
        CardEvent.StaticBannerClickEvent event = CardEvent.StaticBannerClickEvent.INSTANCE;
        DashboardAnalyticsTrackerKt.trackDashboardClick(this.analytics, event);
        // If the key has no entry, only the logging and tracking steps take effect.
        kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) ((Map) this.actions).get("triangle_dashboard_top_banner_click_action");
        if (action != null) {
            // loadState must be a SuccessState, or the cast throws ClassCastException after the
            // analytics event has already been tracked.
            action.invoke(new Object[]{((LoadState.SuccessState) this.loadState).getData()});
        }
        return kotlin.Unit.INSTANCE;
    }
}
