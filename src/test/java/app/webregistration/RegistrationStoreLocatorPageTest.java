/*
 * Starts the app host with the app's injector map and opens the registrationWebPage destination of
 * the guest graph. It then reads the URL that the page's web view last loaded and requests that
 * URL itself. The test passes when the response is 200 and its body contains the name of the first
 * store in the server's "home" state. The main looper is idled once after the graph starts, so the
 * fragment has been created and its load has run before the URL is read.
 */
package app.webregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The registration web page (registrationWebPage of the app's guest graph, injected through the app's injector map)
 * loads the stand-alone store locator page, store_locator_standalone_url + store_locator_device, which the server lists
 * its stores on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RegistrationStoreLocatorPageTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theWebPageLoadsTheStoreLocator() throws Exception {
        // The lambda hands the host the app's injector map, cast to an injector, so fragments
        // started on this host are injected through it.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        // The origin argument is present but empty.
        args.putString("origin", "");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph_gp, R.id.registrationWebPage, args);
        shadowOf(Looper.getMainLooper()).idle();

        RegistrationWebFragment page = (RegistrationWebFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/store-locator/mobile-fr", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        String store;
        // The store name is read while holding the monitor of the server's state object, the same
        // object other tests here lock before reading it.
        synchronized (ReplacementServer.shared().state) {
            store = ReplacementServer.shared().state("home").getAsJsonArray("stores").get(0).getAsJsonObject().get("name").getAsString();
        }
        // The body is decoded as UTF-8 and only has to contain the store name somewhere.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(store));
        }
    }
}
