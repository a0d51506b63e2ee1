/*
 * Checks the equal payment plan view. The test appends a plan transaction to the seeded account
 * and builds a host that injects the plan screen through DorsaToSubcomponentFactory. It calls
 * onClose on MasterCardFragment, waits for DorsaToFragment to show the plan, and matches its texts
 * in order.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertTrue;


import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.DorsaToSubcomponentFactory;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.retail.bank.card.transactions.equal_payment.DorsaToFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Equal payment plans: the MasterCard screen loads the card's plan transactions and opens them, each with its terms paid. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EqualPaymentPlanTest {

    @Test
    public void planTransactionsOpenWithTheirProgress() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ivy.plan", "TR-7341");
        // The plan copies the first seeded transaction and gets category ISF plus plan fields; it
        // is appended, so the original transaction stays as well.
        JsonObject plan = account.getAsJsonArray("transactions").get(0).getAsJsonObject().deepCopy();
        plan.addProperty("category", "ISF");
        plan.addProperty("merchant", "FURNITURE HALL 9");
        plan.addProperty("amount", "600.00");
        // Twelve terms with 7 remaining gives 12 - 7 = 5 paid, the Terms 5 12 the screen must
        // show; 7 x 50.00 = 350.00 matches amountRemaining.
        plan.addProperty("planLength", 12);
        plan.addProperty("numPaymentsRemaining", 7);
        plan.addProperty("monthlyPayment", 50.0);
        plan.addProperty("amountRemaining", 350.0);
        account.getAsJsonArray("transactions").add(plan);
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ivy.plan", c -> screen -> {
            if (screen instanceof MasterCardFragment) new MasterCardFragmentInjector(c).inject(screen);
            else new DorsaToSubcomponentFactory(c).create(screen).inject(screen);
        });
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);

        ((MasterCardFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment()).onClose();
        // The wait is on the plan's merchant text, which only the plan screen shows after onClose.
        AppTestSupport.idleUntil(() -> TransactionDetailsTest.shown(navHost).contains("FURNITURE HALL 9"));

        // Checked after the wait, so the plan screen is already the current screen.
        assertTrue(navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof DorsaToFragment);
        String shown = TransactionDetailsTest.shown(navHost);
        // Merchant, amount, date, monthly payment, balance left, then 5 of 12 terms paid
        assertTrue(shown, shown.contains("FURNITURE HALL 9|Transaction list $600.00|Dec 08, 2026|$50.00|$350.00|Terms 5 12|"));
    }
}
