/*
 * Checks three routes from the card screen in the app's navigation graph. Each test opens
 * MasterCardFragment with open, calls one of its callbacks, and uses landed to wait for the
 * expected fragment and compare the destination id before reading its arguments. open seeds the
 * cardholder, optionally with a oneTimePayment state, builds the host with the injector map from
 * createInjectorMap, and waits until bankProfileInfo is set so the callbacks run against a loaded
 * profile.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.brilanix.missed_payment_transfer.PtpPaymentAlertFragment;
import ca.renlerix.bank.cardactivation.BankCardActivationFragment;
import ca.renlerix.retail.bank.selnomex.SelnoMexFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The card screen's own routes in the app's graph: the reminder's details open the missed-payment alert for the card
 * (id_33d), activate-now opens card activation (the bank setup card), and an ENABLED payment status opens the
 * pay-statement screen (the credit payment confirmation).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MasterCardRoutesTest {

    @Test
    public void theReminderDetailsOpenTheMissedPaymentAlert() throws Exception {
        MasterCardFragment card = open("rita.reminder", "TR-8701", null);
        // onDone opens the alert; the alert receives the card's reference and ptpEntry mastercard.
        card.onDone();
        Fragment alert = landed(card, R.id.id_33d, PtpPaymentAlertFragment.class);
        assertEquals("TR-8701", alert.requireArguments().getString("transientReferenceId"));
        assertEquals("mastercard", alert.requireArguments().getString("ptpEntry"));
    }

    @Test
    public void activateNowOpensCardActivation() throws Exception {
        MasterCardFragment card = open("abe.activate", "TR-8702", null);
        // onFinish opens card activation, which receives the card's reference.
        card.onFinish();
        Fragment activation = landed(card, R.id.action_fragment_master_card_fragment_to_bank_setup_card, BankCardActivationFragment.class);
        assertEquals("TR-8702", activation.requireArguments().getString("transientReferenceId"));
    }

    @Test
    public void anEnabledPaymentStatusOpensThePayStatementScreen() throws Exception {
        MasterCardFragment card = open("pia.status", "TR-8703", "ENABLED");
        // With the payment state ENABLED, onError with the card's reference opens the
        // pay-statement screen, whose accountId must be that reference.
        card.onError("TR-8703");
        SelnoMexFragment pay = (SelnoMexFragment) landed(card, R.id.action_cardLaunched_to_creditPaymentConfirmation, SelnoMexFragment.class);
        assertEquals("TR-8703", pay.accountId);
    }

    /** The signed-in cardholder's card screen in the app's graph, its screens injected through the app's injector map. */
    @SuppressWarnings("unchecked")
    private static MasterCardFragment open(String name, String ref, String paymentState) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Seeding under the server state's lock keeps other code that synchronizes on it from
        // seeing the account half-edited.
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, name, ref);
            // A null paymentState leaves the seeded oneTimePayment as it is; otherwise its state
            // and reference are set for this card.
            if (paymentState != null) {
                account.getAsJsonObject("oneTimePayment").addProperty("enrolmentState", paymentState);
                account.getAsJsonObject("oneTimePayment").addProperty("transientReference", ref);
            }
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost(name, c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        // The callbacks are only called after bankProfileInfo is set, so every route starts from a
        // loaded card screen.
        AppTestSupport.idleUntil(() -> ((MasterCardFragment) current(navHost)).bankProfileInfo != null);
        return (MasterCardFragment) current(navHost);
    }

    private static Fragment landed(MasterCardFragment card, int destination, Class<?> screen) throws Exception {
        // The card screen's parent is its NavHostFragment, so the check reads the same controller
        // the card navigated with.
        NavHostFragment navHost = (NavHostFragment) card.getParentFragment();
        AppTestSupport.idleUntil(() -> screen.isInstance(current(navHost)) && current(navHost).getView() != null);
        // Comparing the destination id as well as the fragment class ties the result to the route
        // taken, not just the screen reached.
        assertEquals(destination, navHost.getNavController().getCurrentDestination().getId());
        return current(navHost);
    }

    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
