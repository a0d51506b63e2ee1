package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ca.renlerix.testing.AppTestSupport;

import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;
import com.newrelic.agent.android.NewRelic;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import sessioncookie.SessionCookieHolder;

/**
 * The main screen registers one session cookie listener per process with the session recorder (also when it is
 * created again), and the recorder's cookies are set on the New Relic session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SessionCookieListenerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theRecordersCookiesReachTheNewRelicSessionThroughOneListener() throws Exception {
        AppTestSupport.returningUser("LOGIN_NOTHING");
        Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();

        Field registered = LanvoTro.class.getDeclaredField("listeners");
        registered.setAccessible(true);
        List<SessionCookieOnChangeListener> listeners = (List<SessionCookieOnChangeListener>) registered.get(null);
        assertEquals(1, Collections.frequency(listeners, SessionCookieHolder.getListener()));

        // The recorder makes a session: its cookies go to the New Relic session's attributes.
        for (SessionCookieOnChangeListener listener : listeners) listener.onChange("session-7", "user-7");
        Field attributes = NewRelic.class.getDeclaredField("attributes");
        attributes.setAccessible(true);
        Map<String, Object> session = (Map<String, Object>) attributes.get(null);
        assertEquals("session-7", session.get("sessionCookie"));
        assertEquals("user-7", session.get("userCookie"));
    }
}
