/*
 * Drives the settings list's privacy policy row and follows it to the policy page. SettingsRows
 * supplies the screen, its nav host and its rows, and the test closes it after each run. The check
 * goes past the web view: it opens a real HTTP connection to the loaded URL, so the served page
 * itself must answer and carry the title.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import app.settings.items.SettingsItem;
import ca.renlerix.retail.account.privacy_policy.PrivacyPolicyFragment;
import ca.renlerix.testing.AppTestSupport;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Account settings' privacy policy row (the home header's settings icon) opens the privacy policy page (id_b52) on
 * the legal pages server's privacy policy of the device language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PrivacyPolicyRowTest {

    /**
     * Set by the test and closed in close(). It stays null if building it threw, hence the check
     * there.
     */
    private SettingsRows screen;

    @After
    public void close() {
        if (screen != null) screen.close();
    }

    @Test
    public void thePrivacyRowOpensThePrivacyPolicyPage() throws Exception {
        screen = new SettingsRows(true);
        View item = screen.row(row -> row == SettingsItem.PRIVACY_POLICY).itemView;
        item.performClick();

        // Navigation runs asynchronously, so the test waits for both the fragment type and its
        // created view before it reads the web view and title.
        AppTestSupport.idleUntil(() -> screen.screen() instanceof PrivacyPolicyFragment && screen.screen().getView() != null);
        assertEquals(R.id.id_b52, screen.navHost.getNavController().getCurrentDestination().getId());
        PrivacyPolicyFragment page = (PrivacyPolicyFragment) screen.screen();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/legal/privacy-policy-en", url);
        assertEquals("Privacy policy", page.title);

        // The connection goes to the same URL the web view loaded, so a page the server cannot
        // serve fails here even when navigation worked.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
    }
}
