/*
 * Builds a fresh app component, takes its OkHttp client and adds a network interceptor that
 * records each request after the app's own interceptors have rewritten it. Online, a request
 * marked Cache-Duration: 60 reaches the network with Cache-Control max-age=60 and the app's user
 * agent. Offline, the same request is answered 504 from the cache alone and never reaches the
 * network. component() subscribes to the network watcher and idles the main looper before
 * returning, as a screen would.
 */
package ca.renlerix.retail.common.data.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.testing.AppTestSupport;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The app component's OkHttp client: its user agent, and the Cache-Duration marker turned into a cache policy. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AppClientCacheRulesTest {

    private static Request marked() throws java.io.IOException {
        // Targets the shared replacement server on loopback, so the online call gets a real
        // answer.
        return new Request.Builder().url("http://127.0.0.1:" + ReplacementServer.shared().port() + "/cache-rule-check")
                .header("Cache-Duration", "60").build();
    }

    /** The component with its network watcher observed, as a screen observes it. */
    private static TriangleAppComponent component() {
        TriangleAppComponent component = ((TriangleApplication) ApplicationProvider.getApplicationContext()).createAppComponent();
        // An empty observer keeps the watcher observed, and idling the main looper lets its
        // pending work run before the client is used.
        component.interceptorProvider.get().observeForever(online -> { });
        shadowOf(Looper.getMainLooper()).idle();
        return component;
    }

    @Test
    public void onlineTheMarkerBecomesMaxAgeAndTheUserAgentIsSet() throws Exception {
        // Only this test grants internet; the offline test leaves the context without it.
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = component().okHttpClientProvider.get().newBuilder()
                .addNetworkInterceptor(chain -> { sent.set(chain.request()); return chain.proceed(chain.request()); })
                .build();

        client.newCall(marked()).execute().close();

        // The marker header is removed from the request and replaced by Cache-Control.
        assertNull(sent.get().header("Cache-Duration"));
        assertEquals("max-age=60", sent.get().header("Cache-Control"));
        // The user agent must start with this prefix, with the Android details following it.
        assertTrue(sent.get().header("User-Agent"), sent.get().header("User-Agent").startsWith("TRIANGLE/6.5.0 (Android "));
    }

    @Test
    public void offlineAMarkedRequestIsAnsweredFromTheCacheOnly() throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = component().okHttpClientProvider.get().newBuilder()
                .addNetworkInterceptor(chain -> { sent.set(chain.request()); return chain.proceed(chain.request()); })
                .build();

        try (Response response = client.newCall(marked()).execute()) {
            // OkHttp answers 504 when a request may only use the cache and nothing is cached.
            assertEquals(504, response.code());
        }
        // The network interceptor never ran, so no request left the client.
        assertNull(sent.get());
    }
}
