/*
 * Routes hand-made custom TrackableEvents through AnalyticsRouter and inspects the last Kochava
 * Event added to Event.sentEvents. A value becomes the price except for add_to_cart, a blocked
 * name sends nothing, and user properties stored in preferences travel with each event.
 */
package analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import analytics.events2.TrackableEvent;

import com.kochava.tracker.events.Event;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Kochava router's custom events: the parameter renames, the blocked names and the stored user properties. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRouterTest {

    private AnalyticsRouter router;

    private static TrackableEvent event(String name, Bundle params) {
        return new TrackableEvent() {
            @Override public String getType() { return "custom"; }
            @Override public String getName() { return name; }
            @Override public Bundle getParams() { return params; }
        };
    }

    /**
     * Compares the list size before and after routing. It returns null when nothing new was sent,
     * rather than an event left over from an earlier test.
     */
    private Event sent(String name, Bundle params) {
        List<Event> events = Event.sentEvents;
        int before = events.size();
        router.route(event(name, params));
        return events.size() == before ? null : events.get(events.size() - 1);
    }

    @Before
    public void setUp() {
        router = new AnalyticsRouter(ApplicationProvider.getApplicationContext(), new AnalyticsEventBus(), screenClass -> null);
    }

    @Test
    public void aValueIsSentAsThePriceExceptForAddToCart() {
        Bundle params = new Bundle();
        params.putDouble("value", 12.5);
        // The same 12.5 goes under price for purchase_done but keeps the value key for
        // add_to_cart.
        assertEquals(12.5, sent("purchase_done", params).getValues().get("price"));
        Bundle cart = new Bundle();
        cart.putDouble("value", 12.5);
        assertEquals(12.5, sent("add_to_cart", cart).getValues().get("value"));
    }

    @Test
    public void aBlockedNameSendsNothing() {
        assertEquals(null, sent("bank_login", new Bundle()));
    }

    @Test
    public void theStoredUserPropertiesGoWithEveryEvent() {
        // commit() writes synchronously, so the properties are stored before the event is routed.
        AnalyticsUtils.INSTANCE.getUserPropertiesPrefs().edit().putString("logged_in", "T").putString("store_id", "0123").commit();
        Event event = sent("purchase_done", new Bundle());
        // The stored "T" comes back as boolean true, while offers, which was never stored, comes
        // through as false.
        assertEquals(true, event.getValues().get("logged_in"));
        assertEquals(false, event.getValues().get("offers"));
        assertEquals("0123", event.getValues().get("store_id"));
        // user_id is only checked for presence, since no value was stored for it.
        assertTrue(event.getValues().containsKey("user_id"));
    }
}
