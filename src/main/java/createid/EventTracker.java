/*
 * Wraps the given event string in a SimplifiedLoyaltyRegistrationEvents and dispatches it on the
 * supplied bus, keeping no state.
 */
package createid;

import analytics.events2.SimplifiedLoyaltyRegistrationEvents;

import analytics2.AnalyticsEventBus;

public final class EventTracker {

    public static void track(String str, AnalyticsEventBus analyticsEventBus) {
        analyticsEventBus.dispatch(new SimplifiedLoyaltyRegistrationEvents(str));
    }
}
