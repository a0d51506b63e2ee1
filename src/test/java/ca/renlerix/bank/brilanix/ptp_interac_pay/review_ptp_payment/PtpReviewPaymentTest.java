/*
 * Drives the pay-now review of a past-due card through the real nav graph against a replacement
 * gateway whose JSON state the tests seed and then inspect. open() seeds the account, builds the
 * host with per-screen injection, starts the graph at pay-now and continues to the review. It
 * stores the account, nav host and host in fields that the tests read afterwards. Each time the
 * tests read the account, they do it under the lock on server.state.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.ComponentObjectProvider9;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPayNowFragmentInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The pay-now review reached from pay-now: paying a past-due card's whole past-due amount records a payment promise
 * before the bank's page opens; the back arrow returns to pay-now.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpReviewPaymentTest {

    /**
     * The seeded account's JSON, set by open(); the gateway writes promises and e-Transfers into
     * this same object.
     */
    private JsonObject account;
    /**
     * Set by open(); the back-arrow test reads its current destination.
     */
    private NavHostFragment navHost;
    /**
     * Set by open(); its shadow reports the activity started for the bank's page.
     */
    private AppTestSupport.Host host;

    @Test
    public void payingThePastDueAmountRecordsAPromiseThenOpensThePage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        ReviewPtpPaymentFragment review = open(server, "pia.promise", "TR-7431");
        // Continue is clicked only after the review holds its payment promises, so the click acts
        // on loaded data.
        AppTestSupport.idleUntil(() -> review.getPaymentPromises() != null);

        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:continueButton"));
        AppTestSupport.idleUntil(() -> {
            // Account reads take the same lock that open() holds while seeding, so they don't
            // interleave with writes guarded by it.
            synchronized (server.state) {
                return account.has("promises") && account.getAsJsonArray("promises").size() > 0;
            }
        });
        synchronized (server.state) {
            // The recorded promise equals the seeded past-due amount, $40.00, which is also the
            // minimum chosen on pay-now.
            assertEquals("40.00", account.getAsJsonArray("promises").get(0).getAsJsonObject().get("promiseAmt").getAsString());
        }
        // The promise is asserted before this wait, so the page is checked only after a promise
        // exists.
        AppTestSupport.idleUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent page = shadowOf(host).getNextStartedActivityForResult().intent;
        synchronized (server.state) {
            String paymentId = account.getAsJsonArray("etransfers").get(0).getAsJsonObject().get("paymentId").getAsString();
            // The page's data is "interac/" followed by the id of the first e-Transfer on the
            // account, which ties the page to the transfer the gateway created.
            assertEquals("interac/" + paymentId, page.getDataString());
        }
    }

    @Test
    public void theBackArrowReturnsToPayNow() throws Exception {
        ReviewPtpPaymentFragment review = open(GatewayTestSupport.start(), "pia.back", "TR-7432");
        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:backButton"));
        shadowOf(Looper.getMainLooper()).idle();
        // The back arrow pops to the pay-now destination that open() started the graph on.
        assertEquals(R.id.ptpInteracPayNowFragment, navHost.getNavController().getCurrentDestination().getId());
    }

    /** The test's own past-due (PD1) cardholder, $40.00 past due, on pay-now with the minimum ($40.00) continued to the review. */
    private ReviewPtpPaymentFragment open(ReplacementServer server, String user, String ref) throws Exception {
        // Past-due and minimum are both 40.00, so the minimum sent to review is the whole past-due
        // amount.
        synchronized (server.state) {
            account = GatewayTestSupport.seedCardholder(server, user, ref);
            account.getAsJsonObject("statement").addProperty("minPaymentDueAmt", "40.00");
            account.getAsJsonObject("statement").addProperty("pastDueAmt", "40.00");
            account.getAsJsonObject("statement").addProperty("currentBalanceAmt", "812.30");
        }
        // The review fragment gets its injector from the provider's factory; every other screen,
        // pay-now here, goes through the pay-now injector.
        host = GatewayTestSupport.bankHost(user, c -> o -> {
            if (o instanceof ReviewPtpPaymentFragment) {
                ((AndroidInjector.Factory<Object>) new ComponentObjectProvider9(c).get()).create(o).inject(o);
            } else {
                new PtpPayNowFragmentInjector(c).inject(o);
            }
        });
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", ref);
        args.putParcelable("bankCard", new BankCardInfo("PD1", "PRIMARY", "************7431", "OMX", ref, "true", "MASTERCARD", null));
        args.putString("ptpEntry", "dashboard");
        navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.ptpInteracPayNowFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment payNow = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The seeded balance of $812.30 appearing on pay-now is the sign that it has loaded before
        // the clicks.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(payNow.requireView()).contains("$812.30"));
        AppTestSupport.click(payNow.requireView(), "Second");
        AppTestSupport.frames();
        AppTestSupport.click(payNow.requireView(), "Ptp interac");
        shadowOf(Looper.getMainLooper()).idle();
        // If navigation did not reach the review, this cast throws ClassCastException.
        return (ReviewPtpPaymentFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
