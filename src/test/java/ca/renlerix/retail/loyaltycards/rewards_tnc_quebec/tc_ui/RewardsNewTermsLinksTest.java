/*
 * Opens the Quebec rewards terms screen through open() and checks the pages it shows or starts on
 * the local legal pages server. These are the terms tab's web view, the privacy tab's web view
 * after the second tab is selected, and the PDFs started by the toolbar button and by the text
 * link. Each URL is then fetched by assertServed and must contain a title in the expected
 * language. Every test starts a fresh host through open().
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc_quebec.tc_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RewardsTermsFragmentInjectorFactory;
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

import pendingcard.LoyaltyRewardsTncQuebecArgs;
import replacementserver.ReplacementServer;

/** The Quebec rewards terms' pages: the terms and privacy tabs, the toolbar's and the text link's terms PDF, all on the legal pages server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsNewTermsLinksTest {

    /**
     * Set by open(); the PDF tests read started intents from it, so it is valid only after open()
     * has run.
     */
    private AppTestSupport.Host host;

    private RewardsNewTermsAndConditionsFragment open() throws Exception {
        // Called before the host starts, for its effect only; its return value is unused.
        ReplacementServer.shared();
        host = AppTestSupport.startHost(
                component -> instance -> new RewardsTermsFragmentInjectorFactory(component).create(instance).inject(instance));
        RewardsNewTermsAndConditionsFragment fragment = new RewardsNewTermsAndConditionsFragment();
        fragment.setArguments(new LoyaltyRewardsTncQuebecArgs(new LinkCardDto("6362730000000967", "G1R4P5", 1)).getArguments());
        AppTestSupport.show(host, AppTestSupport.graphNav(host, R.xml.nav_graph), fragment);
        return fragment;
    }

    @Test
    public void theTermsTabLoadsTheFrenchRewardsTerms() throws Exception {
        RewardsNewTermsAndConditionsFragment fragment = open();

        String url = shadowOf(fragment.getBinding().secondWebView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/legal/rewards-terms?lang=fr", url);
        // Only the leading part of the French title is matched.
        assertServed(url, "Conditions des r");
    }

    @Test
    public void thePrivacyTabLoadsThePrivacyPolicy() throws Exception {
        RewardsNewTermsAndConditionsFragment fragment = open();
        // Index 1 is the second tab; idling the looper lets its selection reach the web view
        // before the URL is read.
        fragment.getBinding().tabBinding.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        String url = shadowOf(fragment.getBinding().firstWebView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/legal/privacy-policy-en", url);
        assertServed(url, "Privacy policy");
    }

    @Test
    public void theToolbarButtonOpensTheRewardsTermsPdf() throws Exception {
        RewardsNewTermsAndConditionsFragment fragment = open();
        // Intents started while the screen opened are drained one by one, so the next read sees
        // only the click's intent.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drains what the start opened
        }
        // The view is looked up by a raw resource id rather than through the binding.
        fragment.requireView().findViewById(2131362100).performClick();

        Intent pdf = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        // The screen keeps the Quebec terms' own title, so the French file opens.
        assertEquals("http://127.0.0.1:8089/legal/rewards-terms-FR", pdf.getDataString());
        assertServed(pdf.getDataString(), "Conditions des r");
    }

    @Test
    public void theTermsPdfLinkOpensTheEnglishRewardsTerms() throws Exception {
        RewardsNewTermsAndConditionsFragment fragment = open();
        while (shadowOf(host).getNextStartedActivity() != null) {
            // drains what the start opened
        }
        // Unlike the toolbar button, this link starts the English file.
        fragment.getBinding().fifthTextView.performClick();

        Intent pdf = shadowOf(host).getNextStartedActivity();
        assertEquals("application/pdf", pdf.getType());
        assertEquals("http://127.0.0.1:8089/legal/rewards-terms-EN", pdf.getDataString());
        assertServed(pdf.getDataString(), "Rewards terms and conditions");
    }

    /**
     * Fetches the URL over HTTP, requires status 200, reads the whole body as UTF-8 and requires
     * it to contain the given text.
     */
    private static void assertServed(String url, String title) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(title));
        }
    }
}
