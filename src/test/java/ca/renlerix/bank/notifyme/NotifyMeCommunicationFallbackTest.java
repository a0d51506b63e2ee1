/*
 * Opens the notify-me communication page directly as the graph's start destination, with edit-page
 * arguments and a cardholder whose phone list is empty. The test taps the terms span and checks
 * the web screen's destination and loaded address. It then pops back to the same page instance,
 * confirms, and checks the alerts destination along with the three arguments it received.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.text.Spanned;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.util.date.PrimaryLinkSpan;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment;
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The notify-me communication page (edit): its terms link opens the notify-me terms in the app's web page, and with no
 * phone to verify, confirm goes on to the alert settings with the page's reference and type (CommunicationFromPageArgs).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeCommunicationFallbackTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theTermsLinkOpensTheTermsAndConfirmWithoutPhonesOpensTheAlerts() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            // seedCardholder returns the account JSON. Replacing its telephones with an empty
            // array is what leaves no phone to verify.
            GatewayTestSupport.seedCardholder(server, "finn.fallback", "TR-8621")
                    .getAsJsonObject("cardholder").add("telephones", new JsonArray());
        }
        // The full injector map lets every screen reached here, including the web and alerts
        // screens, be injected.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("finn.fallback", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8621");
        args.putString("notifyMeEnrolmentState", "ENABLED");
        args.putString("NotifyMePageType", "EditCommunicationPage");
        // The bundle becomes the start destination's arguments, so the page reads the reference,
        // state and page type from it.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c0, args);
        NavController nav = navHost.getNavController();
        // Waiting for the alert contacts response keeps the later taps from acting on a page that
        // has not loaded.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof BankNotifyMeCommunicationMethodFragment
                && ((BankNotifyMeCommunicationMethodFragment) current(navHost)).getRetrieveAlertContactsResponse() != null);
        BankNotifyMeCommunicationMethodFragment page = (BankNotifyMeCommunicationMethodFragment) current(navHost);

        Spanned text = (Spanned) page.binding.txtPrivacyTerms.getText();
        // Calls onClick on the first PrimaryLinkSpan of the text directly. The index throws if the
        // text has no such span.
        text.getSpans(0, text.length(), PrimaryLinkSpan.class)[0].onClick(page.binding.txtPrivacyTerms);
        AppTestSupport.idleUntil(() -> current(navHost) instanceof CttInternalWebFragment);
        assertEquals(R.id.action_id_6ab, nav.getCurrentDestination().getId());
        // Robolectric's WebView shadow records the last URL passed to load, which shows which
        // document the link chose.
        assertEquals("http://127.0.0.1:8089/legal/notify-me-terms-en",
                shadowOf(((CttInternalWebFragment) current(navHost)).binding.webView).getLastLoadedUrl());

        nav.popBackStack();
        // The identity check shows that popping returned to the same page instance and did not
        // create a new one.
        AppTestSupport.idleUntil(() -> current(navHost) == page && page.getView() != null);
        page.binding.confirmButton.performClick();
        // A GONE loader means the alerts screen has finished its own load, so its back stack entry
        // is settled before the asserts.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof BankNotifyMeAlertsFragment && current(navHost).getView() != null
                && ((BankNotifyMeAlertsFragment) current(navHost)).binding.loader.getVisibility() == View.GONE);

        assertEquals(R.id.action_id_2c3, nav.getCurrentDestination().getId());
        // These are the arguments of the alerts entry, which the page forwarded unchanged from its
        // own.
        Bundle next = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-8621", next.getString("transientReferenceId"));
        assertEquals("ENABLED", next.getString("notifyMeEnrolmentState"));
        assertEquals("EditCommunicationPage", next.getString("NotifyMePageType"));
    }

    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
