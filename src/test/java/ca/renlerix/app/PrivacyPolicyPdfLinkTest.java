/*
 * Opens the settings rows, clicks the PRIVACY_POLICY row and waits for PrivacyPolicyFragment, then
 * clears the activities recorded so far. Clicking the fragment's toolbar_back_button must start an
 * ACTION_VIEW intent of type application/pdf for the English privacy policy on the local legal
 * pages server. Fetching that URL must return 200 with a body containing "Privacy policy". The
 * @After method closes the screen and restores DateFormatUtils.loginStatus, which is static.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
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

import product.ProductCode;

/**
 * The privacy policy page's toolbar button (settings' privacy row, from the home header's settings icon) (PrivacyPolicyClickListener) opens the privacy policy of the device
 * language as a PDF: legal_url + legal_privacy, served by the legal pages server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PrivacyPolicyPdfLinkTest {

    /**
     * Captured before the test body runs, so restore can put the earlier value back.
     */
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;

    @After
    public void restore() {
        if (screen != null) screen.close();
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void theToolbarButtonOpensThePrivacyPolicyPdf() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row == SettingsItem.PRIVACY_POLICY).itemView.performClick();
        AppTestSupport.idleUntil(() -> screen.screen() instanceof PrivacyPolicyFragment && screen.screen().getView() != null);
        // Drains what opening the screen recorded, so the next started activity is the one the
        // button starts.
        while (shadowOf(screen.host).getNextStartedActivity() != null) {
            // drains what the start opened
        }

        screen.screen().requireView().findViewById(R.id.toolbar_back_button).performClick();

        Intent pdf = shadowOf(screen.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The EN suffix follows the device language, which is English under Robolectric's default
        // configuration.
        assertEquals("http://127.0.0.1:8089/legal/privacy-policy-EN", pdf.getDataString());
        // A real HTTP request: the legal pages server must be listening on the URL's host and port
        // while the tests run.
        HttpURLConnection connection = (HttpURLConnection) new URL(pdf.getDataString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        // try-with-resources closes the stream; readAllBytes reads the whole body before the text
        // check.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy policy"));
        }
    }
}
