package ca.renlerix.retail.bank.selnomex.digital_payment;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MakePaymentWebFragmentInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The card screen's make-a-payment: it loads the card's one-time payment enrolment; its Interac e-Transfer option
 * records the initiation (the card's last four digits) and goes on to the card selection with the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MakePaymentFragmentTest {

    @Test
    public void interacOptionRecordsTheInitiationAndOpensTheCardSelection() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "mia.makepay", "TR-7421");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("mia.makepay", c -> new MakePaymentWebFragmentInjector(c));
        AppTestSupport.resumeComposeUiDispatcher();

        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7421");
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7421", "OMX", "TR-7421", "true", "MASTERCARD", null);
        args.putParcelable("cardNumber", card);
        args.putParcelable("paymentInfo", new BankPaymentInfo(null, "TR-7421", "OMX", "PD1", null, null, null, null, null, null,
                "640.00", null, null, "2026-12-20", "25.00", "300.00", null, null, null, null, null, null, Collections.emptyList(), false, null));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        nav.navigate(R.id.action_fragment_master_card_fragment_to_fragment_bank_payment_plans, args);
        MakePaymentFragment fragment = new MakePaymentFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, nav, fragment);
        AppTestSupport.idleUntil(() -> fragment.getPaymentInfo() != null);
        assertEquals("NOT_ENROLLED", fragment.getPaymentInfo().getEnrolState());

        AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("bellaRix:makePayment:interacRow"));
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.paymentCardSelectionFragment);
        Bundle selection = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7421", selection.getString("transientReferenceId"));
        assertEquals(card, selection.getParcelable("cardNumber"));
        AppTestSupport.idleUntil(() -> initiated(server, account) != null);
        assertEquals("7421", initiated(server, account));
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
}
