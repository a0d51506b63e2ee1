/*
 * Shows the rewards terms screen for a card link and checks two addresses on the local legal pages
 * server: the URL its web view loaded last, and the PDF intent that the terms heading starts. Each
 * address is also fetched over HTTP through assertServed, so both the app's URL and the server's
 * content are checked.
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RewardsTermsFragmentInjectorFactory2;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rewards terms of a card link: the page shows the rewards terms and the heading opens them as a PDF, from the legal pages server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsTermsLinksTest {

    @Test
    public void thePageAndItsHeadingOpenTheRewardsTerms() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new RewardsTermsFragmentInjectorFactory2(component).create(instance).inject(instance));
        Bundle args = new Bundle();
        args.putParcelable("linkCardData", new LinkCardDto("6362730000000090", "G1R4P5", 1980));
        args.putString("screenname", "linkCard");
        RewardsTermsAndConditionsFragment fragment = new RewardsTermsAndConditionsFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, AppTestSupport.graphNav(host, R.xml.nav_graph), fragment);

        String page = shadowOf(fragment.binding.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/legal/rewards-terms-en", page);
        assertServed(page);

        // getNextStartedActivity removes each intent it returns, so emptying the queue here leaves
        // the heading click's intent as the next one.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drains what the start opened
        }
        fragment.binding.tvTermsHeading.performClick();
        Intent pdf = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        // The PDF path ends in uppercase EN while the page path ends in lowercase en; both must be
        // served.
        assertEquals("http://127.0.0.1:8089/legal/rewards-terms-EN", pdf.getDataString());
        assertServed(pdf.getDataString());
    }

    /**
     * Opens a real connection, so a server must be listening on the URL's host and port. It
     * requires status 200 and a UTF-8 body containing the English title.
     */
    private static void assertServed(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Rewards terms and conditions"));
        }
    }
}
