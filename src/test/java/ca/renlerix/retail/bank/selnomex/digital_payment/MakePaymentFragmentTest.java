package ca.renlerix.retail.bank.selnomex.digital_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.posted.VhMasterCardStatement;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment.ReviewPaymentFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Make a payment, from the app's start (bank sign-in, the mastercard link): the statement row's payment button opens
 * make-a-payment, whose Interac e-Transfer option records the initiation and opens the card selection; the statement
 * amount continues to the review, whose continue requests the e-Transfer and opens the bank's page; once the transfer
 * is completed there, the pending payment screen finds it so and shows the success.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MakePaymentFragmentTest {

    private TriangleMainActivity main;

    @After
    public void closeScreens() {
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void interacPaysTheStatementAmountThroughTheBanksPage() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        main = cardSelection("mia.makepay", "TR-7421", account -> account.getAsJsonObject("statement").addProperty("statementDueAmt", "40.00"));
        JsonObject account;
        synchronized (server.state) {
            account = server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-7421");
        }
        AppTestSupport.idleUntil(() -> initiated(server, account) != null);
        // The card copied from jane.doe's ends in 4321
        assertEquals("4321", initiated(server, account));
        Fragment selection = shown(main);
        assertTrue(AppTestSupport.texts(selection.requireView()), AppTestSupport.texts(selection.requireView()).contains("(4321)"));

        AppTestSupport.click(selection.requireView(), selection.getString(R.string.payment_info_update_action));
        AppTestSupport.frames();
        AppTestSupport.click(selection.requireView(), AppTestSupport.tagged("bellaRix:interacScreen:continueButton"));
        AppTestSupport.idleUntil(() -> shown(main) instanceof ReviewPaymentFragment && shown(main).getView() != null
                && AppTestSupport.texts(shown(main).requireView()).contains("$40.00"));
        Fragment review = shown(main);

        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // what the start opened (the bank sign-in) is not the review's
        }
        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:continueButton"));
        AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        JsonObject transfer = submittedTransfer(server, account);
        assertEquals("40.00", transfer.get("transactionAmount").getAsString());
        Intent page = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("interac/" + transfer.get("paymentId").getAsString(), page.getDataString());

        // The cardholder completes the transfer on the bank's page, then comes back
        synchronized (server.state) {
            transfer.addProperty("status", "COMPLETED");
        }
        shadowOf(main).receiveResult(page, Activity.RESULT_OK, null);
        AppTestSupport.idleUntil(() -> shown(main) instanceof SuccessPaymentFragment && shown(main).getView() != null);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof SuccessPaymentFragment);
    }

    /**
     * The seeded member signs in to the bank with the mastercard link; the statement row's payment button opens make a
     * payment, whose Interac e-Transfer option opens the card selection. Returns once that shows the card's balances.
     */
    public static TriangleMainActivity cardSelection(String name, String ref, Consumer<JsonObject> seed) throws Exception {
        TriangleMainActivity main = BankMemberLinksTest.signedIn(name, ref, "OMX", new Intent().putExtra("deeplink", "https://www.example.ca/mastercard"));
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            seed.accept(server.state("bank").getAsJsonObject("accounts").getAsJsonObject(ref));
        }
        AppTestSupport.idleUntil(() -> row(main) != null);
        row(main).binding.primaryActions.paymentButton.performClick();
        AppTestSupport.idleUntil(() -> shown(main) instanceof MakePaymentFragment && ((MakePaymentFragment) shown(main)).getPaymentInfo() != null);
        MakePaymentFragment makePayment = (MakePaymentFragment) shown(main);
        assertEquals("NOT_ENROLLED", makePayment.getPaymentInfo().getEnrolState());

        AppTestSupport.click(makePayment.requireView(), AppTestSupport.tagged("bellaRix:makePayment:interacRow"));
        AppTestSupport.idleUntil(() -> shown(main) instanceof PaymentCardSelectionFragment
                && ((PaymentCardSelectionFragment) shown(main)).getViewModel().getPaymentInfo().getValue() != null);
        AppTestSupport.frames();
        return main;
    }

    public static Fragment shown(TriangleMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(ca.renlerix.app.R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The card screen's statement row, once it is bound. */
    private static VhMasterCardStatement row(TriangleMainActivity main) {
        if (!(shown(main) instanceof MasterCardFragment) || shown(main).getView() == null) return null;
        RecyclerView.ViewHolder holder = ((MasterCardFragment) shown(main)).binding.recyclerView.findViewHolderForAdapterPosition(0);
        return holder instanceof VhMasterCardStatement && ((VhMasterCardStatement) holder).transientReference != null
                ? (VhMasterCardStatement) holder : null;
    }

    /** The last four digits recorded with the INTERAC_DDP_INITIATED event, if the gateway has it. */
    private static String initiated(ReplacementServer server, JsonObject account) {
        synchronized (server.state) {
            if (!account.has("events")) return null;
            for (JsonElement e : account.getAsJsonArray("events")) {
                JsonObject event = e.getAsJsonObject();
                if ("INTERAC_DDP_INITIATED".equals(event.get("eventType").getAsString())) {
                    return event.getAsJsonArray("params").get(0).getAsJsonObject().get("value").getAsString();
                }
            }
            return null;
        }
    }

    /** The e-Transfer the gateway holds once the review's submission is recorded, if it has one. */
    private static JsonObject submittedTransfer(ReplacementServer server, JsonObject account) {
        synchronized (server.state) {
            if (!account.has("etransfers")) return null;
            return account.getAsJsonArray("etransfers").get(0).getAsJsonObject();
        }
    }
}
