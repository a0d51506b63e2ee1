/*
 * Follows one pay-now payment with Interac from an active card to the pending screen, through the
 * real nav graph and a replacement gateway. The test seeds the cardholder's statement, chooses the
 * minimum on pay-now, continues on the review, and then reads the e-Transfer and events that the
 * gateway wrote into the account. Finally it hands a result back for the started page, which moves
 * navigation on to the pending screen. submitted() is the check the test waits on.
 */
package ca.renlerix.bank.brilanix.ptp_interac_pay.review_ptp_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.BraroDexPaymentFragmentInjector;
import ca.renlerix.app.ComponentObjectProvider9;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPayNowFragmentInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Pay now with Interac: the chosen amount continues to the review, whose continue requests the e-Transfer and opens
 * the bank's page; when that closes, the pending screen takes over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewPtpPaymentFragmentTest {

    @Test
    public void continueFromPayNowRequestsTheTransferAndOpensItsPage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "pia.review", "TR-7411");
        account.getAsJsonObject("statement").addProperty("minPaymentDueAmt", "40.00");
        account.getAsJsonObject("statement").addProperty("currentBalanceAmt", "812.30");
        // Each of the three screens on the path gets its own injector: the review, the pending
        // screen, and pay-now as the fallback.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.review", c -> o -> {
            if (o instanceof ReviewPtpPaymentFragment) {
                ((AndroidInjector.Factory<Object>) new ComponentObjectProvider9(c).get()).create(o).inject(o);
            } else if (o instanceof BraroDexPaymentFragment) {
                new BraroDexPaymentFragmentInjector(c).inject(o);
            } else {
                new PtpPayNowFragmentInjector(c).inject(o);
            }
        });
        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7411");
        args.putParcelable("bankCard", new BankCardInfo("ACTIVE", "PRIMARY", "************7411", "OMX", "TR-7411", "true", "MASTERCARD", null));
        args.putString("ptpEntry", "dashboard");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.ptpInteracPayNowFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment payNow = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Pay-now counts as loaded once the seeded $812.30 balance is shown.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(payNow.requireView()).contains("$812.30"));

        AppTestSupport.click(payNow.requireView(), "Second");
        AppTestSupport.frames();
        AppTestSupport.click(payNow.requireView(), "Ptp interac");
        shadowOf(Looper.getMainLooper()).idle();
        // Continuing lands on destination id_358, and the next lines require its fragment to be
        // the review.
        assertEquals(R.id.id_358, navHost.getNavController().getCurrentDestination().getId());
        Fragment review = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(review instanceof ReviewPtpPaymentFragment);
        // $40.00 is the minimum seeded above, carried from pay-now to the review.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(review.requireView()).contains("$40.00"));

        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:continueButton"));
        // The test waits for both an e-Transfer entry and a submitted event, so the transfer's
        // fields are read only once the gateway has recorded both.
        AppTestSupport.idleUntil(() -> account.has("etransfers") && submitted(account));
        JsonObject transfer = account.getAsJsonArray("etransfers").get(0).getAsJsonObject();
        assertEquals("40.00", transfer.get("transactionAmount").getAsString());
        assertEquals("PENDING", transfer.get("status").getAsString());
        // The next started-for-result activity is the page opened for the transfer; its data ends
        // with the transfer's paymentId.
        Intent page = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("interac/" + transfer.get("paymentId").getAsString(), page.getDataString());

        // The bank's page closes: the pending screen checks the transfer, which is still pending.
        shadowOf(host).receiveResult(page, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.braroDexPaymentFragment, navHost.getNavController().getCurrentDestination().getId());
        // The pending screen receives the transfer's paymentId as its argument, so it checks the
        // same transfer.
        assertEquals(transfer.get("paymentId").getAsString(), navHost.getNavController().getCurrentBackStackEntry().getArguments().getString("paymentId"));
    }

    /**
     * Returns true as soon as an event has type Interac_DDP_Submitted. An account without an
     * events array is treated as having none and gives false.
     */
    private static boolean submitted(JsonObject account) {
        JsonArray events = account.has("events") ? account.getAsJsonArray("events") : new JsonArray();
        for (JsonElement e : events) {
            // Every event must carry eventType; if it didn't, get would return null and
            // getAsString would throw.
            if ("Interac_DDP_Submitted".equals(e.getAsJsonObject().get("eventType").getAsString())) return true;
        }
        return false;
    }
}
