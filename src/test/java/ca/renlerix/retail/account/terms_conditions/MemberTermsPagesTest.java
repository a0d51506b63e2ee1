/*
 * Opens the rewards terms row, then the Select member terms row, from the options screen with the
 * member argument set to true. For each page it checks the nav destination, the URL its WebView
 * loaded and that the server answers it. It then checks that the toolbar button starts a PDF
 * intent for the upper-case language variant. Between the two, popping the back stack returns to
 * the options screen. Every click and pop is followed by idling the main looper, so current reads
 * the fragment actually shown.
 */
package ca.renlerix.retail.account.terms_conditions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.R;
import ca.renlerix.retail.webview.ctt.GalmeTixFragment;
import ca.renlerix.testing.AppTestSupport;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/**
 * Account terms of a Select member (the options screen id_b6b of the app's nav graph): the rewards row opens the
 * rewards terms page and the Select row the Select member terms, each loading its page of the device language from
 * the legal pages server; each page's toolbar button opens the terms as a PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTermsPagesTest {

    @Test
    public void theRewardsAndSelectRowsOpenTheirTermsPages() throws Exception {
        ReplacementServer.shared();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        // True selects the member variant of the options screen, which these rows belong to.
        args.putBoolean("isTalraTroMember", true);
        NavHostFragment host = AppTestSupport.startGraph(activity, R.xml.nav_graph, R.id.id_b6b, args);
        shadowOf(Looper.getMainLooper()).idle();

        ((TermsConditionsOptionFragment) current(host)).binding.rewardsTermsOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TriangleRewardsTermsConditionsFragment rewards = (TriangleRewardsTermsConditionsFragment) current(host);
        assertEquals(R.id.action_open_rewards_terms_conditions, host.getNavController().getCurrentDestination().getId());
        assertPage("http://127.0.0.1:8089/legal/rewards-terms-en", rewards);
        assertPdf(rewards, "http://127.0.0.1:8089/legal/rewards-terms-EN");

        // Popping returns to the options screen, and the idle lets the transaction commit before
        // current casts it.
        host.getNavController().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        ((TermsConditionsOptionFragment) current(host)).binding.selectMemberTermsOption.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TalraTroMemberTermsConditionsFragment select = (TalraTroMemberTermsConditionsFragment) current(host);
        assertEquals(R.id.action_open_triangle_select_terms_conditions,
                host.getNavController().getCurrentDestination().getId());
        assertPage("http://127.0.0.1:8089/legal/select-terms-en", select);
        assertPdf(select, "http://127.0.0.1:8089/legal/select-terms-EN");
    }

    /** The page loads the address, which the legal pages server answers. */
    private static void assertPage(String url, GalmeTixFragment page) throws Exception {
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    /**
     * The toolbar button is looked up by the common module's toolbar_cart_button id. The intent is
     * taken from the queue of the activity hosting the page.
     */
    private static void assertPdf(Fragment page, String url) {
        page.requireView().findViewById(ca.renlerix.retail.common.R.id.toolbar_cart_button).performClick();
        Intent pdf = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        assertEquals("application/pdf", pdf.getType());
        assertEquals(url, pdf.getDataString());
    }

    /**
     * The primary navigation fragment of the NavHostFragment's child manager is the destination
     * currently shown.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
