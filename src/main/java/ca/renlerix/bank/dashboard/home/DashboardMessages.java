package ca.renlerix.bank.dashboard.home;

import analytics2.AnalyticsEventBus;
import analytics.events.NorteToEvent;
import navigation.FragmentNavigator;
import navigation.NavAction;

public final class DashboardMessages {


    /**
     * Wraps the text in a NorteToEvent and dispatches it on the given bus.
     */
    public static void postText(String text, AnalyticsEventBus eventBus) {
        eventBus.dispatch(new NorteToEvent(text));
    }

    /**
     * The int goes into a new NavAction unchanged.
     */
    public static void postMessage(int message, FragmentNavigator navigator) {
        navigator.navigate(new NavAction(message));
    }
}
