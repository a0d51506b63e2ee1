/*
 * Checks the app terms path of nav_graph on a plain FragmentActivity. With isTalraTroMember false,
 * the member row is hidden and the app terms row opens TriangleAppTermsConditionsFragment. The
 * test checks that page's destination, toolbar title and last loaded URL. It then fetches that URL
 * over HTTP, so the address handed to the web view must serve a page that carries the expected
 * title.
 */
package ca.renlerix.retail.account.terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.R;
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

/**
 * Account terms: the options screen of the app's nav graph opens the app terms page, which loads the terms of the
 * device language from the legal pages server.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsConditionsOptionTest {

    @Test
    public void theAppTermsRowOpensTheAppTermsPageInTheWebView() throws Exception {
        ReplacementServer.shared();
        // Unlike the member-graph test, no injector host is built here; startGraph takes the
        // activity itself.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // False here is what the GONE check on the member row relies on; the member-graph test
        // sets true and expects the row visible.
        args.putBoolean("isTalraTroMember", false);
        NavHostFragment host = AppTestSupport.startGraph(activity, R.xml.nav_graph, R.id.id_b6b, args);
        NavController nav = host.getNavController();
        shadowOf(Looper.getMainLooper()).idle();

        TermsConditionsOptionFragment options = (TermsConditionsOptionFragment) current(host);
        assertEquals(View.GONE, options.binding.selectMemberTermsOption.getVisibility());
        options.binding.appTermsOption.performClick();
        // Lets the navigation started by the click run before the new primary fragment is read and
        // cast.
        shadowOf(Looper.getMainLooper()).idle();

        TriangleAppTermsConditionsFragment page = (TriangleAppTermsConditionsFragment) current(host);
        assertEquals(R.id.action_open_app_terms_conditions, nav.getCurrentDestination().getId());
        assertEquals("App terms and conditions", page.toolbar.getTitleView().getText().toString());
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:8089/legal/app-terms-en", url);

        // A real request from the test thread: the shadow web view only records the URL, so this
        // is what proves the address answers 200 with the page's content.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        // try-with-resources closes the stream, and the body is decoded as UTF-8 before the
        // substring check.
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("App terms and conditions"));
        }
    }

    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
