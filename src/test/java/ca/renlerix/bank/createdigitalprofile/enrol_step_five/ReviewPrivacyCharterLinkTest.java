/*
 * Opens the review step of the mcpartner_login graph with a filled profile bundle and login
 * bundle. It then clicks the first link span in the consent checkbox's label. The started activity
 * must be a VIEW intent for a fixed privacy charter address. That address is then fetched over
 * HTTP, where the test expects status 200 and a body containing "Privacy charter". Something must
 * therefore be answering at that address while the test runs.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The review step's "Privacy Charter" link in the consent checkbox opens the digital profile's privacy charter page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewPrivacyCharterLinkTest {

    @Test
    public void theConsentLinkOpensTheServedPrivacyCharter() throws Exception {
        // The result of createInjectorMap is passed whole, instead of an injector chosen by screen
        // type as in the tests that inject only one fragment.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        Bundle args = new Bundle();
        // The language code here is EN, and the charter address expected below ends in -en.
        args.putParcelable("norteToBundleInfo",
                new NorteToBundleData("s", "jwt", null, "5454545454541111", "M1M1M1", null, "EN", "ON"));
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData("pat.charter", "pat@example.com", "Maple#2024", null, true));
        // The graph starts right at the review destination, so no earlier step runs.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login,
                R.id.action_navigation_norteToReviewDetailsFrag, args);
        shadowOf(Looper.getMainLooper()).idle();
        NorteToReviewAccountDetailsFragment review =
                (NorteToReviewAccountDetailsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        Spanned label = (Spanned) review.binding.consentCheckBox.getText();
        // The first span is taken without a count check, so the consent label's first link is
        // taken to be the charter link.
        label.getSpans(0, label.length(), ClickableSpan.class)[0].onClick(review.binding.consentCheckBox);

        // Robolectric records the intent the link tried to start instead of launching it, and
        // getNextStartedActivity returns that recorded intent.
        Intent charter = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, charter.getAction());
        assertEquals("http://127.0.0.1:8089/legal/privacy-charter-en", charter.getDataString());
        // A real HttpURLConnection opens the address, so this part goes through the network stack
        // rather than through Robolectric's records.
        HttpURLConnection connection = (HttpURLConnection) new URL(charter.getDataString()).openConnection();
        assertEquals(200, connection.getResponseCode());
        // Try-with-resources closes the stream, and the body is decoded as UTF-8 before the text
        // search.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy charter"));
        }
    }
}
