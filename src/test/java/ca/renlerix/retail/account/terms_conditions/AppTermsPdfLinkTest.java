/*
 * Navigates the app's nav graph from the terms options screen, as a non-member, to the app terms
 * page. It checks that the page's toolbar button starts a PDF view intent for the device
 * language's app terms. The URL is then fetched to confirm the legal pages server answers it with
 * status 200. Each click is followed by idling the main looper, so the navigation commits before
 * the primary navigation fragment is read.
 */
package ca.renlerix.retail.account.terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/**
 * Account terms: the app terms page's toolbar button opens the app terms of the device language as a PDF, which the
 * legal pages server answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTermsPdfLinkTest {

    @Test
    public void theAppTermsPdfButtonOpensTheServedTerms() throws Exception {
        // Only the side effect of creating the shared server is needed, since the result is
        // discarded.
        ReplacementServer.shared();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // The options screen reads this boolean argument. False gives the non-member variant.
        args.putBoolean("isTalraTroMember", false);
        // The graph starts directly at the terms options destination id_b6b, with the argument
        // bundle passed to it.
        NavHostFragment host = AppTestSupport.startGraph(activity, R.xml.nav_graph, R.id.id_b6b, args);
        shadowOf(Looper.getMainLooper()).idle();

        ((TermsConditionsOptionFragment) host.getChildFragmentManager().getPrimaryNavigationFragment())
                .binding.appTermsOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TriangleAppTermsConditionsFragment page =
                (TriangleAppTermsConditionsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // cartBtn is the toolbar button that opens the terms as a PDF.
        page.cartBtn.performClick();

        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        // The PDF address ends in the upper-case language code EN, while the web pages in the
        // other terms tests use lower case.
        assertEquals("http://127.0.0.1:8089/legal/app-terms-EN", pdf.getDataString());
        // A real HTTP request shows the served address exists, not just that the intent was built.
        assertEquals(200, ((HttpURLConnection) new URL(pdf.getDataString()).openConnection()).getResponseCode());
    }
}
