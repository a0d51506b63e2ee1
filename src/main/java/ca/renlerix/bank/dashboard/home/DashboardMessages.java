package ca.renlerix.bank.dashboard.home;

import analytics2.AnalyticsEventBus;
import analytics.events.NorteToEvent;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

public final class DashboardMessages {


    /**
     * Wraps the text in a NorteToEvent and dispatches it on the given bus.
     */
    public static void postText(String text, AnalyticsEventBus eventBus) {
        eventBus.dispatch(new NorteToEvent(text));
    }

    /**
     * The int goes unchanged into the action that is navigated.
     */
    public static void postMessage(int message, NavController navigator) {
        navigator.navigate(new ActionOnlyNavDirections(message));
    }
}
