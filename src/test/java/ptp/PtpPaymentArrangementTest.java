/*
 * Tests the arrangement screen on the shared replacement server through open, which the
 * amount-info test also uses. open signs in and makes sure the bank state has the requested
 * account. It starts the host with the fragment's injector, shows the fragment with reference and
 * card arguments, attaches the app graph and waits until loading ends. One test picks the first
 * option and follows continue to the Interac review, checking the parcel it receives. The other
 * enters an amount under the past-due amount and checks that the controller does not move.
 */
package ptp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPaymentArrangementMembersInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The payment-arrangement screen: it loads the account, and its continue button opens the review with the amount. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpPaymentArrangementTest {

    @Test
    public void minimumPaymentOptionContinuesToTheReview() throws Exception {
        PtpPaymentArrangementFragment fragment = open("TR-2001");
        String texts = AppTestSupport.texts(fragment.requireView());
        // Passing texts as the message prints every screen text when either amount is missing.
        assertTrue(texts, texts.contains("$95.00") && texts.contains("$1,620.00"));

        AppTestSupport.click(fragment.requireView(), "First");
        // Runs frames between the two clicks so the selected option is recomposed before continue
        // is pressed.
        AppTestSupport.frames();
        AppTestSupport.click(fragment.requireView(), "Ptp interac");
        // Idles the main looper so the navigation triggered by the click completes before the
        // controller is read.
        shadowOf(Looper.getMainLooper()).idle();

        NavController nav = NavHostFragment.findNavController(fragment);
        assertEquals(R.id.ptpInteracPaymentFragment, nav.getCurrentDestination().getId());
        // The review's arguments come from the current back stack entry; paymentAmountData carries
        // the reference and the amount as a formatted dollar string.
        Bundle review = nav.getCurrentBackStackEntry().getArguments();
        PtpInteracPaymentData data = review.getParcelable("paymentAmountData");
        assertEquals("TR-2001", data.getTransientReference());
        assertEquals("$120.00", data.getAmount());
        // ptpEntry is passed through unchanged from the "dashboard" value that open put in the
        // fragment's arguments.
        assertEquals("dashboard", review.getString("ptpEntry"));
    }

    @Test
    public void amountBelowThePastDueAmountOfAPd1AccountDoesNotContinue() throws Exception {
        PtpPaymentArrangementFragment fragment = open("TR-2001-PD1");
        // setText reports whether a text field took the value; the frames that follow let the
        // screen validate it.
        assertTrue(AppTestSupport.setText(fragment.requireView(), "5000"));
        AppTestSupport.frames();
        String texts = AppTestSupport.texts(fragment.requireView());
        // The error text names $95.00, the past-due amount this PD1 copy is checked against.
        assertTrue(texts, texts.contains("Amount error $95.00"));
        AppTestSupport.click(fragment.requireView(), "Ptp interac");
        shadowOf(Looper.getMainLooper()).idle();
        // Continue is refused, so the controller stays on landingFragment, where appGraph left it.
        assertEquals(R.id.landingFragment, NavHostFragment.findNavController(fragment).getCurrentDestination().getId());
    }

    /**
     * Opens the screen for the account (TR-2001-PD1: this test's own copy of TR-2001 in state PD1), on the app's
     * graph.
     */
    static PtpPaymentArrangementFragment open(String account) throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        JsonObject accounts = server.state("bank").getAsJsonObject("accounts");
        // The PD1 copy is added only once per server state, so later calls with the same name
        // reuse it. deepCopy keeps edits to the copy's statement out of TR-2001 itself.
        if (!accounts.has(account)) {
            JsonObject copy = accounts.getAsJsonObject("TR-2001").deepCopy();
            copy.getAsJsonObject("statement").addProperty("transientReference", account);
            copy.getAsJsonObject("statement").addProperty("state", "PD1");
            accounts.add(account, copy);
        }
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new PtpPaymentArrangementMembersInjector(c));
        PtpPaymentArrangementFragment fragment = new PtpPaymentArrangementFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", account);
        // The card always names TR-2001, even for the PD1 copy; only transientReferenceId follows
        // the account parameter.
        args.putParcelable("bankCard", new BankCardInfo("BLOCKED1", "PRIMARY", "************8765", "OMX", "TR-2001", "true", "MASTERCARD", null));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);

        // The graph is attached after show, because the fragment needs a view before a controller
        // can be found for it.
        AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(fragment.getViewModel().isLoading().getValue()));
        return fragment;
    }
}
