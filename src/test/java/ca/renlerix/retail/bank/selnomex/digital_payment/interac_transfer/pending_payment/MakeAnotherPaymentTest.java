/*
 * Checks that the success screen's dashboard-tagged button navigates to the e-Transfer settings
 * destination, and that a card selection given that destination's arguments shows the same card.
 * It seeds one cardholder, signs in, builds a nav controller on the app's graph with home and then
 * the success destination on the back stack, and shows the success fragment by hand with the card
 * arguments. After the click, the selection is built from the new back-stack entry's arguments and
 * polled until its payment info loads.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.pending_payment;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The success screen's second action (screen_manage_etransfer_settings) starts another e-Transfer: it opens the card
 * selection for the same card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MakeAnotherPaymentTest {

    @Test
    public void theSecondActionOpensTheCardSelectionForTheSameCard() throws Exception {
        // The seeding is done under the server state's lock.
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "ivy.another", "TR-7436");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ivy.another", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();

        // The card's reference and masked number, as the success screen receives them.
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7436");
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7436", "OMX", "TR-7436", "true", "MASTERCARD", null);
        args.putParcelable("cardNumber", card);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Home goes first so the success destination sits above it on the back stack.
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.success_payment, args);
        // The controller only records the destination; the fragment itself is made and shown by
        // hand with the same arguments.
        SuccessPaymentFragment screen = new SuccessPaymentFragment();
        screen.setArguments(args);
        AppTestSupport.show(host, nav, screen);
        View shown = AppTestSupport.window(AppTestSupport.tagged("bellaRix:paymentComplete:title"));
        AppTestSupport.click(shown, AppTestSupport.tagged("bellaRix:paymentComplete:dashboardButton"));
        // Navigation is asynchronous, so the test polls the current destination.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.screen_manage_etransfer_settings);

        PaymentCardSelectionFragment selection = new PaymentCardSelectionFragment();
        // The selection gets the arguments the success screen passed along, so the card it shows
        // comes from them and not from the test.
        selection.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, selection);
        AppTestSupport.idleUntil(() -> selection.getViewModel().getPaymentInfo().getValue() != null);
        AppTestSupport.frames();
        // The card is shown as (7436), the last four digits of its masked number.
        assertTrue(AppTestSupport.texts(selection.requireView()), AppTestSupport.texts(selection.requireView()).contains("(7436)"));
    }
}
