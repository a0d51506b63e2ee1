/*
 * Two tests sign in on the replacement gateway and show the promise screen directly in a host
 * built with its own injector. Each test passes one payment entry with $45.50 past due and one
 * card. The first test types amounts and checks that submit follows the past-due floor. It then
 * reads the promise and events the gateway recorded for the account. The second seeds a promise
 * error on the account and closes the resulting error dialog. It then submits again and checks
 * that a new dialog instance is shown. The fragment fields paymentConfirmDialog and cancelDialog
 * tell the tests when a submit has come back.
 */
package ca.renlerix.bank.brilanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog3.ErrorDialogFragment;
import ca.renlerix.app.BrilaNixFragmentInjector;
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

/** The promise-to-pay screen: a typed amount of at least the past-due amount is promised on the gateway and confirmed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BrilaNixFragmentTest {

    @Test
    public void typedAmountIsPromisedAndConfirmed() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        // The injector is built for this fragment alone. The screen is shown without a nav graph,
        // unlike the tests that open it through an action.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new BrilaNixFragmentInjector(c));
        ArrayList<BankPaymentInfo> payments = new ArrayList<>();
        // The "45.50" field is the past-due amount that decides whether a typed amount may be
        // submitted.
        payments.add(new BankPaymentInfo(null, "TR-2001", "OMX", "PD1", null, null, null, null, null, null, null, null, null,
                null, "25.00", "300.00", null, null, "45.50", null, null, "2026-12-20", Collections.emptyList(), false, null));
        Bundle args = new Bundle();
        args.putParcelableArrayList("paymentInfoNonAgrrementList", payments);
        args.putParcelable("bankCardInfoList", new BankAccount("sam.lee", "Sam Lee", null, null, null, "ACTIVE", null, true,
                Collections.singletonList(new BankCardInfo("ACTIVE", "PRIMARY", "5555********1234", "OMX", "TR-2001", "Y", "MC", null))));
        BrilaNixFragment fragment = new BrilaNixFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // The card line must end with the last four digits of the masked number
        // "5555********1234".
        assertTrue(fragment.binding.amountText.firstText.getText().toString().endsWith("card ending in 1234"));

        // Digits come in as cents: 4000 is $40.00, under the $45.50 past due, and keeps submit off; 6000 is $60.00.
        fragment.binding.durationRadioButton.inputEditText.setText("4000");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!fragment.binding.dateText.actionButton.isEnabled());
        fragment.binding.durationRadioButton.inputEditText.setText("6000");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.binding.dateText.actionButton.isEnabled());
        fragment.binding.dateText.actionButton.performClick();
        // Waiting for the confirmation dialog ensures the gateway has handled the promise before
        // its state is read.
        AppTestSupport.idleUntil(() -> fragment.paymentConfirmDialog != null);

        // The bank state keeps accounts keyed by transient reference, so TR-2001 picks the account
        // the payment entry named.
        JsonObject account = server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-2001");
        JsonArray promises = account.getAsJsonArray("promises");
        // The typed 6000 arrives as cents and is promised as "60.00".
        assertEquals("60.00", promises.get(promises.size() - 1).getAsJsonObject().get("promiseAmt").getAsString());
        // This is a substring match on the whole events array's JSON, so any event mentioning
        // PAGE1 satisfies it.
        assertTrue(account.getAsJsonArray("events").toString().contains("PAGE1"));
    }

    @Test
    public void aPromiseRefusedAgainAfterTheFirstErrorWasClosedShowsTheErrorAgain() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            // The promiseError property on the seeded account makes the gateway refuse the
            // promise. The seeding runs under the server.state monitor.
            GatewayTestSupport.seedCardholder(server, "nix.refused", "TR-7961").addProperty("promiseError", "50100");
        }
        GatewayTestSupport.signIn("nix.refused", "Birch#2024");
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new BrilaNixFragmentInjector(c));
        ArrayList<BankPaymentInfo> payments = new ArrayList<>();
        payments.add(new BankPaymentInfo(null, "TR-7961", "OMX", "PD1", null, null, null, null, null, null, null, null, null,
                null, "25.00", "300.00", null, null, "45.50", null, null, "2026-12-20", Collections.emptyList(), false, null));
        Bundle args = new Bundle();
        args.putParcelableArrayList("paymentInfoNonAgrrementList", payments);
        args.putParcelable("bankCardInfoList", new BankAccount("nix.refused", "Nix Refused", null, null, null, "ACTIVE", null, true,
                Collections.singletonList(new BankCardInfo("ACTIVE", "PRIMARY", "5555********1234", "OMX", "TR-7961", "Y", "MC", null))));
        BrilaNixFragment fragment = new BrilaNixFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // Here 6000 is $60.00, which clears the $45.50 floor, so the submit click below is
        // enabled.
        fragment.binding.durationRadioButton.inputEditText.setText("6000");
        shadowOf(Looper.getMainLooper()).idle();

        // The gateway refuses the promise: the error dialog's button closes it, and the member submits again.
        fragment.binding.dateText.actionButton.performClick();
        // The test waits for both conditions: cancelDialog must be set and also added, so the
        // first error dialog is fully shown before its button is used.
        AppTestSupport.idleUntil(() -> fragment.cancelDialog != null && fragment.cancelDialog.isAdded());
        // A reference is kept so the second submit can be checked by identity rather than by
        // content.
        ErrorDialogFragment first = fragment.cancelDialog;
        first.requireView().findViewById(R.id.button_4fc).performClick();
        // The second submit happens only after the first dialog is removed, so the test checks a
        // refusal that comes after the error was closed.
        AppTestSupport.idleUntil(() -> !first.isAdded());
        fragment.binding.dateText.actionButton.performClick();
        // The wait ends on an identity change. If a new dialog never replaced the old one, the
        // wait would not finish.
        AppTestSupport.idleUntil(() -> fragment.cancelDialog != first);

        assertNotSame(first, fragment.cancelDialog);
        // The new dialog must be attached, and not merely created.
        assertTrue(fragment.cancelDialog.isAdded());
    }
}
