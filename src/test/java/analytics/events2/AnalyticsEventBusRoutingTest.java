/*
 * Builds an AnalyticsBase on a fresh bus and uses Robolectric's captured log under the
 * FirebaseAnalytics tag to see what reaches Firebase. A trackable event is logged once with its
 * name and params, while an installation id change and a breadcrumb log nothing.
 */
package analytics.events2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsBase;
import analytics2.AnalyticsEventBus;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/** Events posted on the bus reach Firebase through the dispatcher that AnalyticsBase registers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsEventBusRoutingTest {

    private AnalyticsEventBus bus;

    @Before
    public void setUp() {
        bus = new AnalyticsEventBus();
        // The instance is not kept, because its construction is what connects it to the bus.
        new AnalyticsBase(ApplicationProvider.getApplicationContext(), bus, screenClass -> null) {};
        // Logs written during setup are cleared so each test counts only its own dispatches.
        ShadowLog.clear();
    }

    private List<ShadowLog.LogItem> firebaseLogs() {
        return ShadowLog.getLogsForTag("FirebaseAnalytics");
    }

    @Test
    public void trackableEventIsLoggedUnderItsNameWithItsParams() {
        bus.dispatch(new MergeStatusEvent("PENDING"));

        assertEquals(1, firebaseLogs().size());
        String message = firebaseLogs().get(0).msg;
        // The trailing space stops a longer event name that merely starts with merge_status from
        // passing.
        assertTrue(message, message.startsWith("event merge_status "));
        assertTrue(message, message.contains("merge_status=PENDING"));
    }

    @Test
    public void attributeAndUnknownEventsAreNotLoggedAsEvents() {
        bus.dispatch(new FirebaseInstallationIdChangeEvent("id-1"));
        bus.dispatch(new BreadcrumbLogEvent("crumb"));

        assertTrue(firebaseLogs().isEmpty());
    }
}
