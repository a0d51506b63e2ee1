/*
 * Drives the missed-payment alert against the local gateway's account data in Robolectric. Each
 * test seeds a cardholder and gets back that account's JsonObject, which the server updates from
 * its own thread, so reads and edits of it take the server state's lock. The tests cover the
 * page-view and pay-now events, a promise posted by "Already paid?", and two promise errors that
 * the server raises when a promiseError property is set on the account. The refused field lets an
 * @After step clear that property after a test that set it, even when the test fails partway.
 */
package ca.renlerix.bank.brilanix.missed_payment_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Collections;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPaymentAlertFragmentInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** The missed-payment alert: it records its page view, shows the card's past due, and pay now opens the pay-now screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpPaymentAlertFragmentTest {

    @Test
    public void payNowRecordsThePromptAndOpensThePayNowScreen() throws Exception {
        // The returned account is the live object the server writes events and promises into; the
        // tests read it later.
        JsonObject account = seed("ada.alert", "TR-7402");
        PtpPaymentAlertFragment fragment = open("ada.alert", "TR-7402");
        NavController nav = NavHostFragment.findNavController(fragment);
        // Waits for two things: the page-view event has landed, and the 45.50 past due has been
        // rendered as "$45.50".
        AppTestSupport.idleUntil(() -> account.has("events") && AppTestSupport.texts(fragment.requireView()).contains("$45.50"));
        // The check runs on the serialized events array, so it passes if "PAGE1" appears anywhere
        // in that text.
        assertTrue(events(account).contains("PAGE1"));

        // Finds the pay-now button by its test tag rather than its text.
        AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("missedPaymentAlert:payNow:payNowButton"));

        assertEquals(R.id.ptpInteracPayNowFragment, nav.getCurrentDestination().getId());
        // The pay-now arguments must carry the reference and entry through from the alert's own
        // arguments.
        Bundle payNow = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7402", payNow.getString("transientReferenceId"));
        assertEquals("dashboard", payNow.getString("ptpEntry"));
        // The prompt event reaches the server after navigation, so the test waits for it before
        // asserting.
        AppTestSupport.idleUntil(() -> events(account).contains("PTP_INTERAC_PROMPT"));
        assertTrue(events(account).contains("PTP_INTERAC_PROMPT"));
    }

    @Test
    public void alreadyPaidRecordsThePastDueAsPaidAndGoesBack() throws Exception {
        JsonObject account = seed("ada.paid", "TR-7412");
        PtpPaymentAlertFragment fragment = open("ada.paid", "TR-7412");
        NavController nav = NavHostFragment.findNavController(fragment);
        // Waits until the amount is shown, so the "Already paid?" button exists before it is
        // clicked.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("$45.50"));

        alreadyPaid(fragment);
        // Waits for both the posted promise and the return home, because they finish at different
        // times.
        AppTestSupport.idleUntil(() -> account.has("promises") && nav.getCurrentDestination().getId() == R.id.eliteHomeFragment);
        // The first promise's promiseAmt must equal the past due passed in, as the plain "45.50"
        // with no dollar sign.
        assertEquals("45.50", account.getAsJsonArray("promises").get(0).getAsJsonObject().get("promiseAmt").getAsString());
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }

    /**
     * Holds the account a test set promiseError on; it stays null in tests that set no error.
     */
    private JsonObject refused;

    @After
    public void restoreAccount() throws Exception {
        // Skips the cleanup when the test that ran set no error.
        if (refused != null) {
            // Takes the same lock the server holds when it reads the account, so the removal does
            // not race a request.
            synchronized (ReplacementServer.shared().state) {
                // Gson's remove returns null when the property is already gone, so this is
                // harmless after a test's own removal.
                refused.remove("promiseError");
            }
        }
    }

    @Test
    public void alreadyPaidAgainAfterTheServerErrorReachesTheServer() throws Exception {
        // Stored in the field first, so the @After cleanup can remove the error even if an
        // assertion fails.
        refused = seed("ada.again", "TR-7422");
        synchronized (ReplacementServer.shared().state) {
            // Set before the screen opens, so the first promise request from "Already paid?" fails
            // with this code.
            refused.addProperty("promiseError", "50100");
        }
        PtpPaymentAlertFragment fragment = open("ada.again", "TR-7422");
        NavController nav = NavHostFragment.findNavController(fragment);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("$45.50"));
        alreadyPaid(fragment);
        // Waits until an AlertDialog is both latest and showing, since showing the error is
        // asynchronous.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        // The server error's button keeps the alert (the first of three); the back end is up again for the retry.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's work is queued, so the test waits for the dismissal before checking the
        // destination.
        AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // After this error, the alert's destination, which carries the action's id, must still be
        // current.
        assertEquals(R.id.action_bankDashboard_to_ptpMissedPaymentAlertFragment, nav.getCurrentDestination().getId());
        synchronized (ReplacementServer.shared().state) {
            // Clears the error under the lock, so the second "Already paid?" reaches the server
            // normally.
            refused.remove("promiseError");
        }
        alreadyPaid(fragment);
        // The retry must post the promise and return home, just as the first try does when no
        // error is set.
        AppTestSupport.idleUntil(() -> refused.has("promises") && nav.getCurrentDestination().getId() == R.id.eliteHomeFragment);
        assertEquals("45.50", refused.getAsJsonArray("promises").get(0).getAsJsonObject().get("promiseAmt").getAsString());
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void promiseFieldsMissingShowsTheServerErrorWhoseButtonGoesBack() throws Exception {
        // Stored in the field for the @After cleanup; this test never removes the error itself.
        refused = seed("ada.missing", "TR-7432");
        synchronized (ReplacementServer.shared().state) {
            // Uses a different error code from the retry test, and this code's dialog takes the
            // user home instead of keeping the alert.
            refused.addProperty("promiseError", "40055");
        }
        PtpPaymentAlertFragment fragment = open("ada.missing", "TR-7432");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("$45.50"));
        alreadyPaid(fragment);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message view is the dialog's standard android.R.id.message text.
        assertEquals(fragment.getString(R.string.server_error_description),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> !dialog.isShowing());
        // Home is the destination navigated to under the alert in open, so going back lands there.
        assertEquals(R.id.eliteHomeFragment, NavHostFragment.findNavController(fragment).getCurrentDestination().getId());
    }

    /** The heading shows the same text; only the button is clickable. */
    private static void alreadyPaid(PtpPaymentAlertFragment fragment) throws Exception {
        // Reads each semantics node's Text property, or null when it has none. String.valueOf
        // turns null into "null", which never matches, so nodes without text are skipped.
        AppTestSupport.click(fragment.requireView(), n -> String.valueOf(
                n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains("Already paid?"));
    }

    /** The account's recorded events, read under the server's lock (the server appends to them on its own thread). */
    private static String events(JsonObject account) {
        // The catch compiles only because a call in the try, here ReplacementServer.shared(),
        // declares IOException. It is rethrown unchecked so the idleUntil lambdas can call this
        // without handling it.
        try {
            synchronized (ReplacementServer.shared().state) {
                // An account with no events yet gives an empty string, so contains checks are
                // false rather than throwing.
                return account.has("events") ? account.getAsJsonArray("events").toString() : "";
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * Starts the gateway and seeds the cardholder, returning that cardholder's account object.
     */
    private static JsonObject seed(String user, String ref) throws Exception {
        return GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), user, ref);
    }

    /** The alert for the user's card (state PD1, $45.50 past due), opened from the bank dashboard on the app's graph. */
    private static PtpPaymentAlertFragment open(String user, String ref) throws Exception {
        // The host signs in as the seeded user and injects the alert with its own injector.
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> new PtpPaymentAlertFragmentInjector(c));
        AppTestSupport.resumeComposeUiDispatcher();
        PtpPaymentAlertFragment fragment = new PtpPaymentAlertFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        // The masked number is the same in every test; only the reference changes with the test.
        args.putParcelable("bankCard", new BankCardInfo("ACTIVE", "PRIMARY", "************7402", "OMX", ref, "true", "MASTERCARD", null));
        args.putParcelable("bankAccount", new BankPaymentInfo(null, ref, "OMX", "PD1", null, null, null, null, null, null, "640.00", null,
                null, "2026-12-20", "25.00", "300.00", null, null, "45.50", null, null, null, Collections.emptyList(), false, null));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // Home is navigated before the alert's action so it lies underneath, which is where
        // "Already paid?" and the back-going error button return.
        NavController nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.action_bankDashboard_to_ptpMissedPaymentAlertFragment);
        return fragment;
    }
}
