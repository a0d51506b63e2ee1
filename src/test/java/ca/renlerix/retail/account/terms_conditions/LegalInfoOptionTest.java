/*
 * Opens the legal info row on the terms options screen as a non-member and checks that it
 * navigates to destination id_6b7. There the in-app web fragment's WebView must have loaded the
 * device language's legal info page. The same URL is fetched over HTTP to confirm status 200 and a
 * body containing Legal info.
 */
package ca.renlerix.retail.account.terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.R;
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment;
import ca.renlerix.testing.AppTestSupport;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** Account terms: the legal info row (TermsPage.LEGAL_INFO) opens the legal info page of the device language in the app's web page. */
@RunWith(RobolectricTestRunner.class)
public class LegalInfoOptionTest {

    @Test
    public void theLegalInfoRowOpensTheLegalInfoPage() throws Exception {
        // Only the side effect of creating the shared server is needed, since the result is
        // discarded.
        ReplacementServer.shared();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putBoolean("isTalraTroMember", false);
        // The graph starts at the terms options screen id_b6b, with the non-member argument.
        NavHostFragment host = AppTestSupport.startGraph(activity, R.xml.nav_graph, R.id.id_b6b, args);
        shadowOf(Looper.getMainLooper()).idle();

        ((TermsConditionsOptionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment())
                .binding.legalInfoOption.performClick();
        // Idling commits the navigation, so the primary navigation fragment is the web page.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id_6b7, host.getNavController().getCurrentDestination().getId());
        CttInternalWebFragment page = (CttInternalWebFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The shadow WebView records the last URL passed to loadUrl. This is what the page asked
        // for, since Robolectric does not render it.
        String url = shadowOf(page.binding.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/legal/legal-info-en", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        // try-with-resources closes the response stream. The whole body is read as UTF-8 before
        // the text check.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Legal info"));
        }
    }
}
