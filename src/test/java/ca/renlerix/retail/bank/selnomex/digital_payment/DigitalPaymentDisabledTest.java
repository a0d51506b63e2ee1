/*
 * Tests make-a-payment's bank transfer for cards whose one-time payment is DISABLED or
 * NOT_ENROLLED. The bankTransfer helper seeds that state, starts the graph at the make-a-payment
 * destination with card and payment arguments, taps the bank transfer row by tag, and checks that
 * navigation stays put. Each test then inspects the CtcDialogFragment the tap showed: its heading,
 * and what its link or button does.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog9.OfferSource;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Make a payment for a card whose digital payment is disabled: the bank transfer does not open the pay-statement
 * screen but a dialog whose link opens the sign-up page in the device's language (not enrolled: a coming-soon dialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DigitalPaymentDisabledTest {

    @Test
    public void bankTransferShowsTheSignUpDialogWhoseLinkOpensThePage() throws Exception {
        // With DISABLED, the dialog's heading must be the sign-up title string.
        AppTestSupport.Host host = bankTransfer("ben.disabled", "TR-7453", "DISABLED");
        OfferSource dialog = (OfferSource) host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment");
        assertEquals(host.getString(R.string.sign_in_digital_payment_dialog_title), dialog.config.heading);

        dialog.requireView().findViewById(R.id.clickable_id).performClick();
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The link is the sign-up URL resource with "/en" added, since the device language is
        // English.
        assertEquals(host.getString(R.string.sign_in_digital_payment_dialog_url) + "/en", page.getDataString());
    }

    /** Not enrolled: the bank transfer's dialog says payments are coming soon; its button only closes it. */
    @Test
    public void bankTransferNotEnrolledShowsComingSoonWhoseButtonCloses() throws Exception {
        // With NOT_ENROLLED, the dialog's heading must be the coming-soon header instead.
        AppTestSupport.Host host = bankTransfer("ben.notenrolled", "TR-7454", "NOT_ENROLLED");
        OfferSource dialog = (OfferSource) host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment");
        assertEquals(host.getString(R.string.payment_coming_soon_dialog_header), dialog.config.heading);

        // The button only dismisses; the main-looper pass applies the removal before the tag
        // lookup returns null.
        dialog.requireView().findViewById(R.id.button_4fc).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
    }

    /** Make a payment for the test's own card with its digital payment in the state; taps the bank transfer, which stays. */
    @SuppressWarnings("unchecked")
    private static AppTestSupport.Host bankTransfer(String user, String ref, String state) throws Exception {
        // The state string is written into the account's oneTimePayment under the gateway lock
        // before the host starts.
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, user, ref).getAsJsonObject("oneTimePayment").addProperty("enrolmentState", state);
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        // This call is made before the graph starts, as in the other make-a-payment setup.
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        // The masked number is twelve asterisks plus the ref after its first three characters:
        // "TR-7453" gives "************7453"; refs shorter than three characters throw.
        args.putParcelable("cardNumber", new BankCardInfo("ACTIVE", "PRIMARY", "************" + ref.substring(3), "OMX", ref, "true", "MASTERCARD", null));
        args.putParcelable("paymentInfo", new BankPaymentInfo(null, ref, "OMX", "PD1", null, null, null, null, null, null,
                "640.00", null, null, "2026-12-20", "25.00", "300.00", null, null, null, null, null, null, Collections.emptyList(), false, null));
        // The graph starts directly at this destination id with the arguments, so make-a-payment
        // is the first screen shown.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, args);
        shadowOf(Looper.getMainLooper()).idle();
        MakePaymentFragment makePayment = (MakePaymentFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Rows are tapped only after make-a-payment has its payment info.
        AppTestSupport.idleUntil(() -> makePayment.getPaymentInfo() != null);

        // The bank transfer row is found by its tag.
        AppTestSupport.click(makePayment.requireView(), AppTestSupport.tagged("bellaRix:makePayment:bankTransferRow"));
        shadowOf(Looper.getMainLooper()).idle();
        // The destination must not change, so whatever the tap showed is a dialog over
        // make-a-payment.
        assertEquals(R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, navHost.getNavController().getCurrentDestination().getId());
        return host;
    }
}
