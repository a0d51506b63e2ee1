/*
 * Opens the notify-me alerts page for a cardholder seeded with one alert, and collects the
 * clickable spans in the list label. It empties the host's record of started activities, invokes
 * the second span, and checks that the one new intent is a view intent for the privacy policy on
 * the local legal pages server. It then fetches that address over HTTP and checks that the page
 * actually served contains the expected title.
 */
package ca.renlerix.bank.notifyme.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonParser;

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
 * The notify-me alerts page's privacy caption link (TermsPage.NOTIFY_ME_PRIVACY_POLICY) opens the legal pages server's
 * privacy policy in an outside viewer (the terms link: NotifyMeTermsLinkTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeAlertsLegalLinksTest {

    @Test
    @SuppressWarnings("unchecked")
    public void thePrivacyLinkOpensThePrivacyPolicyPage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "nora.links", "TR-8343");
            server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8343").add("alertPreferences", JsonParser.parseString(
                    "{\"preferences\":[{\"alert\":\"MAINTAIN_PIN\",\"activeFlag\":\"Y\",\"alertDetails\":[],"
                            + "\"channels\":{\"sms\":\"false\",\"email\":\"true\"}}]}"));
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("nora.links", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8343");
        args.putString("notifyMeEnrolmentState", "ENABLED");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c1, args);
        shadowOf(Looper.getMainLooper()).idle();
        BankNotifyMeAlertsFragment page = (BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        TextView caption = page.binding.listLayoutSection.listLabel;
        // The spans are collected over the caption's whole text. Index 1 is the privacy link used
        // below.
        ClickableSpan[] links = ((Spanned) caption.getText()).getSpans(0, caption.length(), ClickableSpan.class);
        // Each call removes one recorded intent. The loop runs until none are left, so the next
        // call after the click returns only what the click started.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drains what the start opened
        }

        links[1].onClick(caption);
        // The intent the privacy link started: a view action whose data is the policy's address.
        Intent privacy = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://127.0.0.1:8089/legal/privacy-policy-en", privacy.getDataString());
        assertServed(privacy.getDataString(), "Privacy policy");
    }

    /**
     * Requests the page and expects an HTTP 200 status. It reads the whole body as UTF-8 and
     * checks that it contains the given title. The try block closes the stream even when the check
     * fails.
     */
    private static void assertServed(String url, String title) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }
}
