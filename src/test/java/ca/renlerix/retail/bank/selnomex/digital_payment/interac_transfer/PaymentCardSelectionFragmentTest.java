package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MakePaymentWebFragmentInjector;
import ca.renlerix.app.PaymentCardSelectionInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * Make a payment → Interac e-Transfer → the card selection: it shows the cardholder's card and the balances the
 * gateway gives for it; leaving through the cancel dialog returns to the card's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PaymentCardSelectionFragmentTest {

    @Test
    public void interacShowsTheCardholdersCardAndCancelReturnsToTheCardScreen() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, "cara.cardsel", "TR-7422");
            account.getAsJsonObject("statement").addProperty("currentBalanceAmt", "812.34");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("cara.cardsel", c -> instance -> {
            if (instance instanceof PaymentCardSelectionFragment) new PaymentCardSelectionInjector(c).inject(instance);
            else new MakePaymentWebFragmentInjector(c).inject(instance);
        });
        AppTestSupport.resumeComposeUiDispatcher();

        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7422");
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7422", "OMX", "TR-7422", "true", "MASTERCARD", null);
        args.putParcelable("cardNumber", card);
        args.putParcelable("paymentInfo", new BankPaymentInfo(null, "TR-7422", "OMX", "PD1", null, null, null, null, null, null,
                "640.00", null, null, "2026-12-20", "25.00", "300.00", null, null, null, null, null, null, Collections.emptyList(), false, null));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.bankDashboardHomeFragment_to_mastercardFragment);
        nav.navigate(R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, args);
        MakePaymentFragment makePayment = new MakePaymentFragment();
        makePayment.setArguments(args);
        AppTestSupport.show(host, nav, makePayment);
        AppTestSupport.idleUntil(() -> makePayment.getPaymentInfo() != null);
        AppTestSupport.click(makePayment.requireView(), AppTestSupport.tagged("bellaRix:makePayment:interacRow"));
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.paymentCardSelectionFragment);

        PaymentCardSelectionFragment selection = new PaymentCardSelectionFragment();
        selection.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, selection);
        AppTestSupport.idleUntil(() -> selection.getViewModel().getPaymentInfo().getValue() != null);
        AppTestSupport.frames();
        String shown = AppTestSupport.texts(selection.requireView());
        assertTrue(shown, shown.contains("(7422)"));
        assertTrue(shown, shown.contains("812.34"));

        assertTrue(selection.onBackPressed());
        AppTestSupport.frames();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.bankDashboardHomeFragment_to_mastercardFragment);
        assertEquals(R.id.bankDashboardHomeFragment_to_mastercardFragment, nav.getCurrentDestination().getId());
    }
}
