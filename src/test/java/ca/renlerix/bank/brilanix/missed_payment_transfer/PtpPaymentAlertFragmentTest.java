package ca.renlerix.bank.brilanix.missed_payment_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.Collections;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.PtpPaymentAlertFragmentInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The missed-payment alert: it records its page view, shows the card's past due, and pay now opens the pay-now screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PtpPaymentAlertFragmentTest {

    @Test
    public void payNowRecordsThePromptAndOpensThePayNowScreen() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "ada.alert", "TR-7402");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ada.alert", c -> new PtpPaymentAlertFragmentInjector(c));

        AppTestSupport.resumeComposeUiDispatcher();
        PtpPaymentAlertFragment fragment = new PtpPaymentAlertFragment();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7402");
        args.putParcelable("bankCard", new BankCardInfo("ACTIVE", "PRIMARY", "************7402", "OMX", "TR-7402", "true", "MASTERCARD", null));
        args.putParcelable("bankAccount", new BankPaymentInfo(null, "TR-7402", "OMX", "PD1", null, null, null, null, null, null, "640.00", null,
                null, "2026-12-20", "25.00", "300.00", null, null, "45.50", null, null, null, Collections.emptyList(), false, null));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        NavController nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        AppTestSupport.idleUntil(() -> account.has("events") && AppTestSupport.texts(fragment.requireView()).contains("$45.50"));
        assertTrue(account.getAsJsonArray("events").toString().contains("PAGE1"));

        AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("missedPaymentAlert:payNow:payNowButton"));

        assertEquals(R.id.ptpInteracPayNowFragment, nav.getCurrentDestination().getId());
        Bundle payNow = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7402", payNow.getString("transientReferenceId"));
        assertEquals("dashboard", payNow.getString("ptpEntry"));
        AppTestSupport.idleUntil(() -> account.getAsJsonArray("events").toString().contains("PTP_INTERAC_PROMPT"));
        assertTrue(account.getAsJsonArray("events").toString().contains("PTP_INTERAC_PROMPT"));
    }
}
