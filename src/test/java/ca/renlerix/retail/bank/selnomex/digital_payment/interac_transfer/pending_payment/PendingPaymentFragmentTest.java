/*
 * Checks the pending screen's handoff to the success screen and the success screen's way home. A
 * cardholder is seeded with one transfer, ET3001, already marked COMPLETED in the account's
 * etransfers array. The pending fragment is shown with that payment id and the card, on a nav
 * controller whose back stack holds home and then the pending destination. The test polls until
 * navigation reaches the success destination and checks that the reference and card were carried
 * in its arguments. It then shows the success fragment with those arguments and clicks its
 * home-tagged button.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The pending Interac e-Transfer: once the gateway reports it completed, the success screen (success_payment) follows,
 * whose Home returns to the bank dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PendingPaymentFragmentTest {

    @Test
    public void completedTransferOpensTheSuccessScreenWhoseHomeReturnsToTheDashboard() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, "ivy.pending", "TR-7433");
            // The gateway's record of the transfer; its paymentId is the one handed to the pending
            // screen below.
            JsonObject transfer = new JsonObject();
            transfer.addProperty("paymentId", "ET3001");
            transfer.addProperty("transactionAmount", "40.00");
            transfer.addProperty("status", "COMPLETED");
            JsonArray transfers = new JsonArray();
            transfers.add(transfer);
            account.add("etransfers", transfers);
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ivy.pending", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();

        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7433");
        // Matches the seeded transfer's paymentId.
        args.putString("paymentId", "ET3001");
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7433", "OMX", "TR-7433", "true", "MASTERCARD", null);
        args.putParcelable("cardNumber", card);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Home is put on the back stack below the pending destination; the last check expects it
        // to be current again.
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.interacPendingPaymentFragment, args);
        // The controller only records the destination; the fragment is shown by hand with the same
        // arguments.
        PendingPaymentFragment pending = new PendingPaymentFragment();
        pending.setArguments(args);
        AppTestSupport.show(host, nav, pending);

        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.success_payment);
        assertEquals(R.id.success_payment, nav.getCurrentDestination().getId());
        Bundle success = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7433", success.getString("transientReferenceId"));
        // The card must arrive unchanged, compared through BankCardInfo's equals.
        assertEquals(card, success.getParcelable("cardNumber"));

        // The success fragment is again shown by hand, with exactly the arguments navigation
        // produced.
        SuccessPaymentFragment screen = new SuccessPaymentFragment();
        screen.setArguments(success);
        AppTestSupport.show(host, nav, screen);
        View shown = AppTestSupport.window(AppTestSupport.tagged("bellaRix:paymentComplete:title"));
        // The title's texts must contain the literal Payment complete.
        assertTrue(AppTestSupport.texts(shown), AppTestSupport.texts(shown).contains("Payment complete"));
        AppTestSupport.click(shown, AppTestSupport.tagged("bellaRix:paymentComplete:homeButton"));
        // Polls until the home button's navigation lands on the home destination.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.eliteHomeFragment);
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }
}
