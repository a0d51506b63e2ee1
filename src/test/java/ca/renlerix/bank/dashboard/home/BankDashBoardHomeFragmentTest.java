/*
 * Seeds a cardholder on the server and sets the statement's current balance and available credit.
 * It then shows the dashboard fragment in a host signed in as that user and checks that both
 * amounts appear in the view's texts.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.BankDashboardHomeInjector;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.testing.AppTestSupport;

import android.os.Bundle;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** The bank dashboard screen, through its injector: a signed-in bank user sees the default card's balance. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankDashBoardHomeFragmentTest {

    @Test
    public void signedInBankUserSeesTheBalance() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // seedCardholder returns the account, whose statement is edited before the host starts so
        // the dashboard loads these values.
        JsonObject account = GatewayTestSupport.seedCardholder(server, "lena.home", "TR-7101");
        JsonObject statement = account.getAsJsonObject("statement");
        statement.addProperty("currentBalanceAmt", "633.25");
        statement.addProperty("availableCreditAmt", "2366.75");

        AppTestSupport.Host host = GatewayTestSupport.bankHost("lena.home", c -> new BankDashboardHomeInjector(c));

        AppTestSupport.resumeComposeUiDispatcher();
        BankDashBoardHomeFragment fragment = new BankDashBoardHomeFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);
        // The balance arrives after a load, so the test waits for its text to appear.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("633.25"));

        String shown = AppTestSupport.texts(fragment.requireView());
        assertTrue(shown, shown.contains("633.25"));
        // The stored "2366.75" is expected in the view as "2,366.75", with a thousands separator.
        assertTrue(shown, shown.contains("2,366.75"));
    }
}
