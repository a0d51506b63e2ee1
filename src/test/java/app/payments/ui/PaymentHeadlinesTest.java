/*
 * Renders the Interac pending and success screens inside a bank host with a navigation graph, then
 * checks the text shown in their title bars. args seeds the replacement gateway with a cardholder
 * and one e-transfer of the given status. It then builds screen arguments that point at that
 * transfer and card. Each test creates a host signed in as the seeded user and resumes the Compose
 * UI dispatcher. It navigates the graph to the screen's destination with those arguments, then
 * shows a fragment instance carrying the same bundle. The view with the screen's tag is then
 * found, and its text must include the e-Transfer label.
 */
package app.payments.ui;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.PendingPaymentFragment;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment.SuccessPaymentFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The Interac pending and complete screens' title bars: each shows its own headline (PendingPaymentTitle, PaymentCompleteTitle). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PaymentHeadlinesTest {

    private static Bundle args(String status) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // The account and its transfer are added while holding the state object's lock, so any
        // other code that synchronizes on it sees them as one change.
        synchronized (server.state) {
            // The reference ends in the status length, so PENDING gives TR-817 and COMPLETED gives
            // TR-819, and the two tests seed separate accounts.
            JsonObject account = GatewayTestSupport.seedCardholder(server, "hana." + status, "TR-81" + status.length());
            JsonObject transfer = new JsonObject();
            transfer.addProperty("paymentId", "ET81");
            transfer.addProperty("transactionAmount", "12.00");
            transfer.addProperty("status", status);
            JsonArray transfers = new JsonArray();
            transfers.add(transfer);
            account.add("etransfers", transfers);
        }
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-81" + status.length());
        args.putString("paymentId", "ET81");
        // The card's transient reference matches the seeded account, and the payment id matches
        // the seeded transfer, so the screen's lookups find them.
        args.putParcelable("cardNumber", new BankCardInfo("ACTIVE", "PRIMARY", "************7433", "OMX", "TR-81" + status.length(), "true", "MASTERCARD", null));
        return args;
    }

    @Test
    public void pendingTransferShowsThePendingHeadlineInItsTitleBar() throws Exception {
        Bundle args = args("PENDING");
        // Signs in as the user name built from the same status, the owner of the account seeded
        // above.
        AppTestSupport.Host host = GatewayTestSupport.bankHost("hana.PENDING", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // The controller is moved to the pending destination with the same bundle that the
        // fragment receives, so both sides agree on the arguments.
        nav.navigate(R.id.interacPendingPaymentFragment, args);
        PendingPaymentFragment pending = new PendingPaymentFragment();
        pending.setArguments(args);
        AppTestSupport.show(host, nav, pending);

        // window finds the root view holding the tagged node; texts collects its text, which also
        // serves as the failure message.
        View shown = AppTestSupport.window(AppTestSupport.tagged("bellaRix:pendingPayment:headline"));
        assertTrue(AppTestSupport.texts(shown), AppTestSupport.texts(shown).contains("Interac e-Transfer"));
    }

    @Test
    public void completedTransferShowsTheCompleteHeadline() throws Exception {
        Bundle args = args("COMPLETED");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("hana.COMPLETED", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // The success screen is reached through its own destination id, with the same argument
        // bundle.
        nav.navigate(R.id.success_payment, args);
        SuccessPaymentFragment screen = new SuccessPaymentFragment();
        screen.setArguments(args);
        AppTestSupport.show(host, nav, screen);

        View shown = AppTestSupport.window(AppTestSupport.tagged("bellaRix:paymentComplete:screenTitle"));
        AppTestSupport.window(AppTestSupport.tagged("bellaRix:paymentComplete:headline"));
        assertTrue(AppTestSupport.texts(shown), AppTestSupport.texts(shown).contains("Interac e-Transfer"));
    }
}
