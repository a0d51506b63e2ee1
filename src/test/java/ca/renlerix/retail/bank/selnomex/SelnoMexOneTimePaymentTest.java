/*
 * Tests the pay-statement screen against a local gateway. Each test seeds a cardholder with
 * one-time payment ENABLED, builds a nav graph with the home dashboard under action_settlePayment,
 * and shows SelnoMexFragment attached to that controller. The dialogs that follow are found by tag
 * in the host's support fragment manager. The first test follows the minimum amount through
 * confirmation to the gateway's record and back home. The second test ends the session before
 * confirming and checks that the generic error appears.
 */
package ca.renlerix.retail.bank.selnomex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.selnomex.networking.model.FinancialInfo;
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The pay-statement screen (action_settlePayment, where make a payment's bank transfer leads): it shows the linked bank
 * account; the minimum option's amount is confirmed in the confirmation sheet and scheduled on the gateway as today's
 * one-time payment; the success sheet follows, whose Done returns to the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SelnoMexOneTimePaymentTest {

    /**
     * Expects the minimum due to pass through the input field, the confirmation title, the success
     * message and the gateway's paymentAmt unchanged.
     */
    @Test
    public void confirmedAmountIsScheduledAndTheSuccessSheetFollows() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject payment;
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, "ola.onetime", "TR-7451");
            // Sets the minimum due to 40.00, which later shows as "$40.00" in the input field, the
            // confirmation and the success message.
            account.getAsJsonObject("statement").addProperty("minPaymentDueAmt", "40.00");
            // Keeps the oneTimePayment object so the test can later check what the gateway wrote
            // into it.
            payment = account.getAsJsonObject("oneTimePayment");
            payment.addProperty("enrolmentState", "ENABLED");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ola.onetime", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        // Only the account number's last four digits are shown: "000123456789" becomes "Account
        // ending in 6789".
        args.putParcelable("paymentResponse", new PaymentInfo("ENABLED", null, "TR-7451",
                new FinancialInfo("000123456789", "00012", "Maple Bank", null, null, null, null)));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Home is navigated to first so it sits below the pay-statement destination, which is
        // where Done returns.
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.action_settlePayment, args);
        // The fragment is built and shown by hand with the same arguments and attached to nav,
        // rather than created by the graph.
        SelnoMexFragment screen = new SelnoMexFragment();
        screen.setArguments(args);
        AppTestSupport.show(host, nav, screen);
        // The confirmation, success and error sheets are all looked up by tag in this manager.
        FragmentManager sheets = host.getSupportFragmentManager();

        assertEquals("Maple Bank", screen.binding.formCard.labelText.getText().toString());
        assertEquals("Account ending in 6789", screen.binding.formCard.valueText.getText().toString());

        // The minimum option fills in the card's minimum due, once the gateway has given it.
        AppTestSupport.idleUntil(() -> screen.bankPaymentInfo != null);
        // Tapping the minimum row fills the input field; the wait before it ensures the minimum
        // due has arrived from the gateway.
        screen.binding.formCard.rowBinding.valueText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("$40.00", screen.binding.formCard.inputField.getText().toString());
        // The action button opens the confirmation sheet, which needs a main-looper pass to be
        // added.
        screen.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentConfirmationDialog confirm = (PaymentConfirmationDialog) sheets.findFragmentByTag("PaymentConfirmationDialog");
        assertEquals("$40.00", confirm.binding.titleText.getText().toString());

        // Confirming sends the payment; the success sheet appears only after the gateway replies,
        // hence the wait.
        confirm.binding.actionButton.performClick();
        AppTestSupport.idleUntil(() -> sheets.findFragmentByTag("PaymentSuccessDialog") != null);
        PaymentSuccessDialog success = (PaymentSuccessDialog) sheets.findFragmentByTag("PaymentSuccessDialog");
        // A further main-looper pass lets the success sheet bind its message before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(success.binding.messageText.getText().toString(), success.binding.messageText.getText().toString().contains("$40.00"));
        // The gateway moves the state from ENABLED to ENROLLED and stores the amount as 40.0,
        // compared with zero tolerance.
        synchronized (server.state) {
            assertEquals("ENROLLED", payment.get("enrolmentState").getAsString());
            assertEquals(40.0, payment.get("paymentAmt").getAsDouble(), 0.0);
        }
        // Done returns to the dashboard.
        success.binding.actionButton.performClick();
        // Done must pop back to eliteHomeFragment, the destination pushed first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }

    /** A payment sent after the session ended fails with no gateway code: the generic error dialog shows. */
    @Test
    public void aPaymentFailingWithoutACodeShowsTheGenericError() throws Exception {
        // Only the enrolment state is seeded here, not a minimum due.
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "ola.ended", "TR-7452")
                    .getAsJsonObject("oneTimePayment").addProperty("enrolmentState", "ENABLED");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ola.ended", c -> (AndroidInjector<Object>) c.createInjectorMap());
        Bundle args = new Bundle();
        args.putParcelable("paymentResponse", new PaymentInfo("ENABLED", null, "TR-7452",
                new FinancialInfo("000123456789", "00012", "Maple Bank", null, null, null, null)));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.action_settlePayment, args);
        SelnoMexFragment screen = new SelnoMexFragment();
        screen.setArguments(args);
        AppTestSupport.show(host, nav, screen);
        FragmentManager sheets = host.getSupportFragmentManager();
        // Same path as the first test up to the confirmation sheet, but with no check of the
        // amount.
        AppTestSupport.idleUntil(() -> screen.bankPaymentInfo != null);
        screen.binding.formCard.rowBinding.valueText.performClick();
        screen.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PaymentConfirmationDialog confirm = (PaymentConfirmationDialog) sheets.findFragmentByTag("PaymentConfirmationDialog");

        // Ending the session just before confirming makes the payment call fail.
        GatewayTestSupport.endSession();
        confirm.binding.actionButton.performClick();
        AppTestSupport.idleUntil(() -> sheets.findFragmentByTag("CtcDialogFragment") != null);
        // An errorCode of 0 is the no-code case, and it leads to the generic CtcDialogFragment.
        assertEquals(Integer.valueOf(0), screen.getViewModel().errorCode.getValue());
        assertTrue(sheets.findFragmentByTag("CtcDialogFragment") != null);
    }
}
