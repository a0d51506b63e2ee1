/*
 * Seeds two gateway accounts that share the same JSON except for the statement's transient
 * reference. The test then opens the card screen from the nav graph and navigates to the promise
 * screen with two payment entries and two cards. Backing out of the first promise screen and
 * dismissing its dialog must bring up a new BrilaNixFragment for the second reference. The card
 * screen's entry must sit directly beneath it. The static helpers build matching payment entries
 * and cards and read the current screen from the nav host.
 */
package ca.renlerix.bank.brilanix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Two past-due cards' promise screens, as the card screen opens them (action_cardLaunched_to_creditCardPayment): cancelling
 * the first pops the promise screens (brilaNixNavGraph2) and opens the second card's over the card screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PromiseCancelNextCardTest {

    @Test
    @SuppressWarnings("unchecked")
    public void cancellingAPromiseOpensTheNextCardsOverTheCardScreen() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            // deepCopy keeps the second account's edits off the first account's JSON object.
            JsonObject second = GatewayTestSupport.seedCardholder(server, "gil.two", "TR-7951").deepCopy();
            // Only the statement's transient reference changes, so the two accounts differ in
            // reference alone.
            second.getAsJsonObject("statement").addProperty("transientReference", "TR-7952");
            // Registered under TR-7952 because the bank state keeps accounts keyed by transient
            // reference.
            server.state("bank").getAsJsonObject("accounts").add("TR-7952", second);
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("gil.two", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The graph starts at this action with empty args. The final assertion expects an entry
        // with this id beneath the second promise screen.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankDashboardHomeFragment_to_mastercardFragment, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = navHost.getNavController();
        Bundle args = new Bundle();
        // List order matters: TR-7951 is the first screen shown, and TR-7952 is the one expected
        // after cancelling.
        args.putParcelableArrayList("paymentInfoNonAgrrementList", new ArrayList<>(Arrays.asList(payment("TR-7951"), payment("TR-7952"))));
        args.putParcelable("bankCardInfoList", new BankAccount("gil.two", "Gil Two", null, null, null, "ACTIVE", null, true,
                Arrays.asList(card("TR-7951", "1111"), card("TR-7952", "2222"))));
        nav.navigate(R.id.action_cardLaunched_to_creditCardPayment, args);
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BrilaNixFragment);
        BrilaNixFragment first = (BrilaNixFragment) screen(navHost);

        // Backing out does not leave the screen directly. It raises promiseDialog, which the next
        // wait looks for.
        first.onBackPressed();
        AppTestSupport.idleUntil(() -> first.promiseDialog != null);
        // The dialog's callback is invoked directly instead of through a button, which drives the
        // same cancel path.
        first.promiseDialog.callback.onDismiss();
        // The screen check uses instanceof, which is false while the primary fragment is null in
        // the middle of navigation. The identity check skips the first screen while it is still
        // primary.
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BrilaNixFragment && screen(navHost) != first);

        // The new screen's paymentInfo must belong to the second entry of the list.
        assertEquals("TR-7952", ((BrilaNixFragment) screen(navHost)).paymentInfo.transientReference);
        // The entry just beneath the second screen must carry the card screen's id. That shows the
        // first promise screen was popped and not left on the stack.
        assertEquals(R.id.bankDashboardHomeFragment_to_mastercardFragment, nav.getPreviousBackStackEntry().getDestination().getId());
    }

    /**
     * Only the reference varies; state, amounts and date match the other promise-screen tests.
     */
    private static BankPaymentInfo payment(String ref) {
        return new BankPaymentInfo(null, ref, "OMX", "PD1", null, null, null, null, null, null, null, null, null,
                null, "25.00", "300.00", null, null, "45.50", null, null, "2026-12-20", Collections.emptyList(), false, null);
    }

    /**
     * Appends the last four digits to the masked prefix, for example "5555********2222" for
     * TR-7952.
     */
    private static BankCardInfo card(String ref, String last) {
        return new BankCardInfo("ACTIVE", "PRIMARY", "5555********" + last, "OMX", ref, "Y", "MC", null);
    }

    /**
     * Returns the host's primary navigation fragment, which can be null during a transition;
     * callers test it with instanceof.
     */
    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
