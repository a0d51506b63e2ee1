/*
 * Each test seeds a cardholder on the replacement gateway and opens the promise screen through the
 * nav graph action with one payment entry and one card. It then ticks the already-paid option,
 * submits, and reads back the last promise the gateway stored on the seeded account. The two tests
 * differ only in the payment state string given to the helper, and that string alone decides the
 * expected amount. Seeding and the final read both hold the server.state monitor.
 */
package ca.renlerix.bank.brilanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The promise-to-pay screen as the card screen opens it (action_cardLaunched_to_creditCardPayment): ticking "already
 * paid" enables submit without an amount and promises the past-due amount; a PDQ account promises $10.00.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AlreadyPaidPromiseTest {

    @Test
    public void alreadyPaidPromisesThePastDueAmount() throws Exception {
        assertEquals("45.50", promiseWhenPaid("bea.paid", "TR-7454", "PD1"));
    }

    @Test
    public void alreadyPaidOnAPdqAccountPromisesTenDollars() throws Exception {
        assertEquals("10.00", promiseWhenPaid("bea.pdq", "TR-7455", "PDQ"));
    }

    /** Ticks the box on the user's card (past due $45.50) and submits; returns the amount the gateway was promised. */
    private static String promiseWhenPaid(String user, String ref, String state) throws Exception {
        // The returned server is the one whose state the helper reads at the end, so both steps
        // must use this instance.
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account;
        // Seeding holds the server.state monitor, and so does the read at the end, so both see the
        // account JSON in step with other code that locks on the same object.
        synchronized (server.state) {
            account = GatewayTestSupport.seedCardholder(server, user, ref);
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        ArrayList<BankPaymentInfo> payments = new ArrayList<>();
        // The state argument goes in the fourth position; the other values stay the same across
        // the tests. The "45.50" field is the past-due amount that the PD1 test expects back as
        // the promise.
        payments.add(new BankPaymentInfo(null, ref, "OMX", state, null, null, null, null, null, null, null, null, null,
                null, "25.00", "300.00", null, null, "45.50", null, null, "2026-12-20", Collections.emptyList(), false, null));
        Bundle args = new Bundle();
        args.putParcelableArrayList("paymentInfoNonAgrrementList", payments);
        args.putParcelable("bankCardInfoList", new BankAccount(user, "Bea Paid", null, null, null, "ACTIVE", null, true,
                Collections.singletonList(new BankCardInfo("ACTIVE", "PRIMARY", "5555********7454", "OMX", ref, "Y", "MC", null))));
        // Starting at the action id opens the promise screen the way the card screen does, with
        // args as its arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_cardLaunched_to_creditCardPayment, args);
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the primary navigation fragment of the host is the promise screen the
        // action opened.
        BrilaNixFragment fragment = (BrilaNixFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // Nothing is typed into the amount field. Only the tick is set, and the assertion that
        // follows requires submit to be enabled by the tick alone.
        fragment.binding.durationRadioButton.secondaryText.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.binding.dateText.actionButton.isEnabled());
        fragment.binding.dateText.actionButton.performClick();
        // The confirmation dialog being set marks that the submit has returned. Only then is the
        // gateway's promise list read.
        AppTestSupport.idleUntil(() -> fragment.paymentConfirmDialog != null);
        synchronized (server.state) {
            JsonArray promises = account.getAsJsonArray("promises");
            // The last element is the promise from this submit. For example, state PD1 yields
            // "45.50" and PDQ yields "10.00".
            return promises.get(promises.size() - 1).getAsJsonObject().get("promiseAmt").getAsString();
        }
    }
}
