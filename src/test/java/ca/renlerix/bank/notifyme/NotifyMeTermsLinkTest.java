/*
 * Opens the notify-me alerts page directly from the nav graph for a seeded cardholder with one
 * alert preference, then waits until loading ends. It takes the first PrimaryLinkSpan in the list
 * label, checks the words it covers, and invokes it. It then waits for the in-app web fragment and
 * its view, checks the destination and the URL the web view was asked to load, and pops back to
 * confirm the web page was pushed on top of the alerts page.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.util.date.PrimaryLinkSpan;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonParser;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The notify-me alerts page's Terms and Conditions link (AccountSettingsNavArgs, action_id_6ab) opens the notify-me terms in the app's web page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeTermsLinkTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theTermsLinkOpensTheNotifyMeTermsPage() throws Exception {
        // server.state is held while the seeded account is edited, because it is the lock for the
        // data the server reads.
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "tess.terms", "TR-8611");
            server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-8611").add("alertPreferences", JsonParser.parseString(
                    "{\"preferences\":[{\"alert\":\"MAINTAIN_PIN\",\"activeFlag\":\"Y\",\"alertDetails\":[],"
                            + "\"channels\":{\"sms\":\"false\",\"email\":\"true\"}}]}"));
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("tess.terms", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8611");
        args.putString("notifyMeEnrolmentState", "ENABLED");
        // id_2c1 is the alerts page. It becomes the start destination with the reference id and
        // enrolment state as arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c1, args);
        shadowOf(Looper.getMainLooper()).idle();
        BankNotifyMeAlertsFragment alerts =
                (BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The label is read only after the loader hides, once the page has finished loading.
        AppTestSupport.idleUntil(() -> alerts.binding.loader.getVisibility() == View.GONE);

        TextView label = alerts.binding.listLayoutSection.listLabel;
        Spanned text = (Spanned) label.getText();
        // The first PrimaryLinkSpan is taken. An empty array would throw here, so a label without
        // links fails at this line.
        PrimaryLinkSpan terms = text.getSpans(0, text.length(), PrimaryLinkSpan.class)[0];
        // The slice between the span's start and end is exactly the linked words.
        assertEquals("Terms and Conditions", text.subSequence(text.getSpanStart(terms), text.getSpanEnd(terms)).toString());
        // The link's handler is invoked directly with the label as its view, as a tap on those
        // words would do.
        terms.onClick(label);
        // The wait needs the web fragment's view as well, because binding.webView is read below.
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof CttInternalWebFragment
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);

        assertEquals(R.id.action_id_6ab, navHost.getNavController().getCurrentDestination().getId());
        CttInternalWebFragment page = (CttInternalWebFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The shadow reports the last URL the web view was asked to load, which is expected to be
        // the notify-me terms page on the local legal pages server.
        assertEquals("http://127.0.0.1:8089/legal/notify-me-terms-en", shadowOf(page.binding.webView).getLastLoadedUrl());
        // Popping one entry lands on the alerts page again, so the web page sat directly above it.
        navHost.getNavController().popBackStack();
        assertEquals(R.id.id_2c1, navHost.getNavController().getCurrentDestination().getId());
    }
}
