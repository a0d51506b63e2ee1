/*
 * Tests make-a-payment's other options, each starting from startOnMakePayment. That helper builds
 * a bank host injected through the app's injector map and starts the graph at the make-a-payment
 * destination with card and payment arguments. It returns once the screen has its payment info.
 * Each test seeds its own cardholder under the gateway lock, taps a tagged element, and checks the
 * destination and fragment that result. The title test instead looks up the tagged title bar.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Make a payment's other options: the bank transfer, for a card whose digital payment is enabled, opens the pay-statement
 * screen for the card; the Interac terms link opens the terms page, whose back returns to make a payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MakePaymentOptionsTest {

    /**
     * With one-time payment ENABLED, the bank transfer navigates instead of showing a dialog.
     */
    @Test
    public void bankTransferOpensThePayStatementScreen() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, "ben.transfer", "TR-7434");
            account.getAsJsonObject("oneTimePayment").addProperty("enrolmentState", "ENABLED");
            // The reference stored on oneTimePayment is what the pay-statement screen must end up
            // holding as accountId.
            account.getAsJsonObject("oneTimePayment").addProperty("transientReference", "TR-7434");
        }
        NavHostFragment navHost = startOnMakePayment("ben.transfer", "TR-7434");
        MakePaymentFragment makePayment = (MakePaymentFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        AppTestSupport.click(makePayment.requireView(), AppTestSupport.tagged("bellaRix:makePayment:bankTransferRow"));
        shadowOf(Looper.getMainLooper()).idle();
        // After the main-looper pass, the current destination must be the one with id
        // action_settlePayment.
        assertEquals(R.id.action_settlePayment, navHost.getNavController().getCurrentDestination().getId());
        Fragment payStatement = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(payStatement instanceof SelnoMexFragment);
        // The accountId "TR-7434" matches the seeded transientReference.
        assertEquals("TR-7434", ((SelnoMexFragment) payStatement).accountId);
    }

    /**
     * No enrolment state is seeded, because the terms link does not depend on it.
     */
    @Test
    public void termsLinkOpensTheTermsPageWhoseBackReturns() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "ben.terms", "TR-7436");
        }
        NavHostFragment navHost = startOnMakePayment("ben.terms", "TR-7436");
        MakePaymentFragment makePayment = (MakePaymentFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // The Interac terms link is found by its tag.
        AppTestSupport.click(makePayment.requireView(), AppTestSupport.tagged("bellaRix:makePayment:interacTermsLink"));
        shadowOf(Looper.getMainLooper()).idle();
        // The terms link opens the action_payByAccount destination, whose fragment is
        // MakePaymentWebFragment.
        assertEquals(R.id.action_payByAccount, navHost.getNavController().getCurrentDestination().getId());
        Fragment terms = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(terms instanceof MakePaymentWebFragment);
        // Back on the terms page must pop to the make-a-payment destination, not leave the graph.
        AppTestSupport.click(terms.requireView(), AppTestSupport.tagged("bellaRix:makePayment:backButton"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, navHost.getNavController().getCurrentDestination().getId());
    }

    /**
     * Only the title is checked here, with no tap.
     */
    @Test
    public void topBarShowsTheMakePaymentTitle() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "ben.title", "TR-7438");
        }
        NavHostFragment navHost = startOnMakePayment("ben.title", "TR-7438");
        MakePaymentFragment makePayment = (MakePaymentFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // The title bar is found by its tag, and the texts under it must include the
        // make-a-payment title string.
        View bar = AppTestSupport.window(AppTestSupport.tagged("bellaRix:makePayment:screenTitle"));
        String title = makePayment.getString(R.string.payments_make_a_payment_expandable_make_payment_title);
        assertTrue(AppTestSupport.texts(bar), AppTestSupport.texts(bar).contains(title));
    }

    /** The signed-in cardholder's make a payment in the app's graph, its screens injected through the app's injector map. */
    private static NavHostFragment startOnMakePayment(String name, String ref) throws Exception {
        // Every screen in the graph is injected through the injector map built from the component.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> (AndroidInjector<Object>) c.createInjectorMap());
        // This call is made before the graph starts, as in DigitalPaymentDisabledTest's setup.
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        // The masked number is twelve asterisks plus the ref from its fourth character: "TR-7434"
        // gives "************7434".
        args.putParcelable("cardNumber", new BankCardInfo("ACTIVE", "PRIMARY", "************" + ref.substring(3), "OMX", ref, "true", "MASTERCARD", null));
        args.putParcelable("paymentInfo", new BankPaymentInfo(null, ref, "OMX", "PD1", null, null, null, null, null, null,
                "640.00", null, null, "2026-12-20", "25.00", "300.00", null, null, null, null, null, null, Collections.emptyList(), false, null));
        // The graph starts at the make-a-payment destination, which the tests later expect back
        // after the terms page's back.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, args);
        shadowOf(Looper.getMainLooper()).idle();
        MakePaymentFragment makePayment = (MakePaymentFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Callers tap rows only after this wait, so the screen has its payment info by then.
        AppTestSupport.idleUntil(() -> makePayment.getPaymentInfo() != null);
        return navHost;
    }
}
