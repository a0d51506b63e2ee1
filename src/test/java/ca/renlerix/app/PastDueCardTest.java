/*
 * Drives the promise-to-pay flow from the bank home for a past-due card, with featurePTP_Android
 * forced on in the remote config's live values through reflection. pastDue edits the shared
 * ReplacementServer's copy of account TR-1001 and its registered card, signs a member in, and
 * restores that data once sign-in returns; alert() then waits for the alert fragment. The tests
 * click Compose nodes found by text or test tag and read screen texts through AppTestSupport. They
 * check the saved promise, the review's date, and the intent for the bank's page, including on a
 * decimal-comma locale. The @After method removes the flag.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;

import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import ca.renlerix.bank.brilanix.ptp_interac_pay.PtpPayNowFragment;
import ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment.ReviewPtpPaymentFragment;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * A past-due card (PD1) from the bank home, with the promise-to-pay feature on: its missed-payment banner opens the
 * alert, whose payment arrangement is saved and then shown on the home, and whose Interac pay-now reviews the payment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PastDueCardTest {

    /**
     * Assigned by pastDue; shown() and every step read screens through it.
     */
    private TriangleMainActivity activity;
    /**
     * Kept so the first test can lock the server's state while copying the saved promise.
     */
    private ReplacementServer server;
    /**
     * Nine days after the day the test runs, used both as the statement's due date and as the
     * expected promise date, so the two agree on any run day.
     */
    private final LocalDate due = LocalDate.now().plusDays(9);

    @After
    public void flagOff() throws Exception {
        // Removes the forced value from the live map, so later tests in this process do not see
        // the feature on.
        live().remove("featurePTP_Android");
    }

    @Test
    public void anArrangementIsSavedWithTheDueDateAndTheHomeShowsIt() throws Exception {
        JsonObject account = pastDue("ada.arrange", "TR-8701");
        // The node's Text semantics become a string; getOrElseNullable yields null for nodes
        // without text, which String.valueOf turns into "null" so contains never throws.
        AppTestSupport.click(alert().requireView(), n -> String.valueOf(
                n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains("Make a payment arrangement"));
        AppTestSupport.idleUntil(() -> shown() instanceof PtpPaymentArrangementFragment && shown().getView() != null);
        View arrangement = shown().requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(arrangement).contains("$120.00"));
        // The minimum payment due covers the past due amount: it is taken.
        AppTestSupport.click(arrangement, "First");
        AppTestSupport.frames();
        // All screen text is the assertion message, so a failure shows what was rendered.
        assertFalse(AppTestSupport.texts(arrangement), AppTestSupport.texts(arrangement).contains("Amount error"));
        AppTestSupport.click(arrangement, "Ptp interac");
        AppTestSupport.idleUntil(() -> shown() instanceof ReviewPtpArrangementFragment && shown().getView() != null);
        AppTestSupport.frames();
        AppTestSupport.click(shown().requireView(), "Submit");

        // Waiting for the promise line on the home shows the submit completed before the server
        // state is read.
        AppTestSupport.idleUntil(() -> shown() instanceof BankDashBoardHomeFragment && shown().getView() != null
                && AppTestSupport.texts(shown().requireView()).contains("Payment promise $120.00"));
        // The home's "Logging you in" dialog goes when its loading ends: none stays over the home.
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") == null);
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
        JsonObject promise;
        // Copying under the same lock the server state is guarded by gives assertions a snapshot
        // that later writes cannot change.
        synchronized (server.state) {
            // account is what pastDue returned, the account under this member's reference, after
            // TR-1001 was restored.
            promise = account.getAsJsonArray("promises").get(0).getAsJsonObject().deepCopy();
        }
        assertEquals("120.00", promise.get("promiseAmt").getAsString());
        assertEquals(due.toString(), promise.get("promiseDate").getAsString());
        assertEquals("NULL", promise.get("promiseMethod").getAsString());
        String home = AppTestSupport.texts(shown().requireView());
        // payment_promise_msg takes the amount and the due date as full weekday, full month and
        // two-digit day in the default locale; a due day on the 5th renders its day as 05.
        assertTrue(home, home.contains(activity.getString(R.string.payment_promise_msg, "$120.00",
                due.format(DateTimeFormatter.ofPattern("EEEE, MMMM dd", Locale.getDefault())))));
    }

    @Test
    public void interacPayNowReviewsTodaysPaymentAndOpensTheBanksPage() throws Exception {
        pastDue("ian.paynow", "TR-8702");
        View alert = alert().requireView();
        // Compose text semantics hold a list, so String.valueOf wraps it in brackets: the node's
        // text must be exactly [Pay now].
        assertTrue(AppTestSupport.shows(alert, n -> "[Pay now]".equals(String.valueOf(
                n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)))));
        AppTestSupport.click(alert, AppTestSupport.tagged("missedPaymentAlert:payNow:payNowButton"));
        AppTestSupport.idleUntil(() -> shown() instanceof PtpPayNowFragment && shown().getView() != null);
        View payNow = shown().requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(payNow).contains("$120.00"));
        AppTestSupport.click(payNow, "Second");
        AppTestSupport.frames();
        AppTestSupport.click(payNow, "Ptp interac");
        AppTestSupport.idleUntil(() -> shown() instanceof ReviewPtpPaymentFragment && shown().getView() != null);
        View review = shown().requireView();
        AppTestSupport.frames();
        // Full month name, two-digit day and four-digit year in the device locale; the review is
        // expected to render the label and value as [Date]|[value].
        String today = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(new Date());
        assertTrue(AppTestSupport.texts(review), AppTestSupport.texts(review).contains("[Date]|[" + today + "]"));

        // Empties the recorded starts, so the next started activity read after the click can only
        // come from the review.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // what the start opened (the bank sign-in) is not the review's
        }
        AppTestSupport.click(review, AppTestSupport.tagged("bellaRix:reviewPayment:continueButton"));
        // Peeking leaves the start recorded for getNextStartedActivity below.
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        AppTestSupport.idleUntil(() -> false);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString(), page.getDataString().startsWith("interac/ET"));
        // Exactly one start is expected; a second would be returned here.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** On a device set to German (decimal comma), the minimum due is an amount in range and continues to the review. */
    @Test
    public void aDecimalCommaDeviceCanPayTheMinimumDue() throws Exception {
        pastDue("gus.comma", "TR-8703");
        AppTestSupport.click(alert().requireView(), AppTestSupport.tagged("missedPaymentAlert:payNow:payNowButton"));
        AppTestSupport.idleUntil(() -> shown() instanceof PtpPayNowFragment && shown().getView() != null);
        View payNow = shown().requireView();
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(payNow).contains("$120.00"));
        Locale device = Locale.getDefault();
        // The locale changes only after the amount is on screen, so only the choice and the review
        // run under the decimal comma; the finally block restores it even when an assertion fails,
        // since the default is JVM-wide.
        Locale.setDefault(Locale.GERMANY);
        try {
            AppTestSupport.click(payNow, "Second");
            AppTestSupport.frames();
            String texts = AppTestSupport.texts(payNow);
            assertFalse(texts, texts.contains("3,000") || texts.contains("3000"));
            AppTestSupport.click(payNow, "Ptp interac");
            AppTestSupport.idleUntil(() -> shown() instanceof ReviewPtpPaymentFragment);
            assertTrue(String.valueOf(shown()), shown() instanceof ReviewPtpPaymentFragment);
        } finally {
            Locale.setDefault(device);
        }
    }

    /**
     * The signed-in member's card, copied from jane.doe's, is past due (PD1): $95.00 past due within a $120.00 minimum,
     * due in nine days, with no purchase pending.
     */
    private JsonObject pastDue(String name, String ref) throws Exception {
        // Set before sign-in so the home reads the feature as on.
        live().put("featurePTP_Android", "true");
        server = ReplacementServer.shared();
        JsonObject accounts = server.state("bank").getAsJsonObject("accounts");
        JsonObject card = server.state("bank").getAsJsonObject("users").getAsJsonObject("jane.doe").getAsJsonObject("profile")
                .getAsJsonArray("registeredCards").get(0).getAsJsonObject();
        JsonObject jane = accounts.getAsJsonObject("TR-1001");
        // Deep copy taken before any edit; the finally block puts it back in place of the edited
        // object.
        JsonObject saved = jane.deepCopy();
        JsonObject statement = jane.getAsJsonObject("statement");
        statement.addProperty("state", "PD1");
        statement.addProperty("pastDueAmt", "95.00");
        statement.addProperty("minPaymentDueAmt", "120.00");
        // due prints in ISO form, so the value is the due day at midnight as an ISO local
        // date-time.
        statement.addProperty("paymentDueDate", due + "T00:00:00");
        // Gson's asList is a view backed by the array, so removeIf deletes the AUTHORIZED
        // transactions from the server data itself.
        jane.getAsJsonArray("transactions").asList().removeIf(tx -> "AUTHORIZED".equals(tx.getAsJsonObject().get("category").getAsString()));
        card.addProperty("state", "PD1");
        // The finally block restores the account and reactivates the card whether sign-in succeeds
        // or throws, so the edits never outlast this call.
        try {
            activity = BankMemberLinksTest.signedIn(name, ref, "OMX", new Intent());
        } finally {
            accounts.add("TR-1001", saved);
            card.addProperty("state", "ACTIVE");
        }
        // Returns the account under the member's own reference, not TR-1001; the first test reads
        // the saved promise there.
        return accounts.getAsJsonObject(ref);
    }

    /** The bank home opens the missed payment's alert for the card. */
    private Fragment alert() throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        AppTestSupport.idleUntil(() -> shown() instanceof PtpPaymentAlertFragment && shown().getView() != null);
        Fragment alert = shown();
        // Waits for the past-due amount, not the minimum, so the alert's data has loaded before
        // any click.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(alert.requireView()).contains("$95.00"));
        return alert;
    }

    private Fragment shown() {
        return MainActivityRoutesTest.shown(activity);
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reads FirebaseRemoteConfig's private active field; initializeApp runs first because
        // getInstance needs a default FirebaseApp.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // The cast takes the field as a String-to-String map; the tests put and remove flag values
        // in it directly.
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
