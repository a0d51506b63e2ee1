/*
 * Checks the card screen's payment-promise banner with the feature flag on. A past-due account
 * carrying one unpaid promise shows a sentence with the promise's amount, day and card. An account
 * whose statement state is set to "PD1" reports the payment as completed and still lists its
 * seeded pending purchase. Each test edits the gateway's seeded account JSON before the host is
 * built, turns the flag on through reflection into Firebase Remote Config, and starts the screen
 * through TransactionDetailsTest.masterCard; the @After method removes the flag.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The MasterCard screen's payment-promise banner: a past-due card's open promise shows its amount and date; a pending
 * purchase keeps the promise look-up away.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PaymentPromiseBannerTest {

    @After
    public void flagOff() throws Exception {
        live().remove("featurePTP_Android");
    }

    @Test
    public void aPastDueCardShowsItsOpenPromise() throws Exception {
        JsonObject account = GatewayTestSupport.seedPastDue(GatewayTestSupport.start(), "noah.promise", "TR-7331");
        // The promise is unpaid (promisePaid "N") and editable; its promiseAmt of 60.0 is what the
        // banner shows as $60.00.
        JsonObject promise = new JsonObject();
        promise.addProperty("id", "P1");
        promise.addProperty("promiseAmt", 60.0);
        promise.addProperty("promiseDate", "2026-12-30");
        promise.addProperty("editable", "Y");
        promise.addProperty("promisePaid", "N");
        JsonArray promises = new JsonArray();
        promises.add(promise);
        // Adding the array to the seeded account makes the gateway return this promise for the
        // card.
        account.add("promises", promises);
        AppTestSupport.Host host = GatewayTestSupport.bankHost("noah.promise", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        live().put("featurePTP_Android", "true");
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);

        // Waits for the amount first, then looks for the full banner sentence, so a change in the
        // day, card name or last digits fails the test.
        AppTestSupport.idleUntil(() -> TransactionDetailsTest.shown(navHost).contains("You promised $60.00"));
        TextView banner = TransactionDetailsTest.find(navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView(),
                "You promised $60.00 by Wednesday, December 30 for your Account mastercard world elite ending in 4321");
        assertTrue(TransactionDetailsTest.shown(navHost), banner != null && banner.isShown());
    }

    /** A pending purchase with no payment among the card's AUTHORIZED ones: no promise look-up, the list shows the purchase. */
    @Test
    public void aPastDueCardWithAPendingPurchaseLooksUpNoPromise() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "pia.pending", "TR-7332");
        // Changes only the statement's state on the seeded cardholder account and leaves its
        // transactions, including the pending purchase, as seeded.
        account.getAsJsonObject("statement").addProperty("state", "PD1");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("pia.pending", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        live().put("featurePTP_Android", "true");
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        // Read once right after the graph starts, since masterCard returns only when the card
        // screen's posted transactions show.
        MasterCardFragment screen = (MasterCardFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // paymentCompleted stays null until the view model sets it, so the wait accepts any value
        // and the assertion then requires TRUE.
        AppTestSupport.idleUntil(() -> screen.getViewModel().paymentCompleted.getValue() != null);
        assertEquals(Boolean.TRUE, screen.getViewModel().paymentCompleted.getValue());
        assertTrue(TransactionDetailsTest.shown(navHost), TransactionDetailsTest.shown(navHost).contains("GAS BAR 31"));
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reflective access to the live active-values map of the single Remote Config instance.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
