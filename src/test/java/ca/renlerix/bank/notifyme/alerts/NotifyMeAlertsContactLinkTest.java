/*
 * Opens the notify-me alerts page for a seeded cardholder, waits until loading ends, and invokes
 * the first clickable span in the instructions tip. It then checks that navigation reached the
 * contact information page with the same reference id, and that no outside activity was started
 * from the host.
 */
package ca.renlerix.bank.notifyme.alerts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The notify-me alerts page's tip ("keep your contact details up to date"): its link opens the contact information, not the dialler. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeAlertsContactLinkTest {

    @Test
    public void theTipsLinkOpensTheContactInformation() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "cora.contact", "TR-8621");
        // The lambda returns the component's injector map without a cast, unlike the other tests.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("cora.contact", c -> c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8621");
        args.putString("notifyMeEnrolmentState", "ENABLED");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_2c1, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        BankNotifyMeAlertsFragment alerts =
                (BankNotifyMeAlertsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        AppTestSupport.idleUntil(() -> alerts.binding.loader.getVisibility() == View.GONE);

        TextView tip = alerts.binding.instructionsSection.detailLayout.message;
        Spanned text = (Spanned) tip.getText();
        // The tip's first clickable span is invoked directly with the tip as its view, as a tap on
        // the linked words would do.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.contactInformationFragment, nav.getCurrentDestination().getId());
        // The contact information page receives the account's reference id as its argument.
        assertEquals("TR-8621", nav.getCurrentBackStackEntry().getArguments().getString("transientReferenceId"));
        // A null result means nothing was started from the host, so the link did not hand off to
        // the dialler or any other app.
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
