/*
 * Seeds a past-due statement on the replacement gateway and opens the missed-payment alert through
 * its dashboard action. The alert is given a card, a payment entry and the dashboard entry tag.
 * Clicking the arrangement button must move to ptpCreditCardHistoryFragment with the same
 * reference, card and entry tag. That screen must then show the balance it loads from the gateway.
 * The statement's values match the bundle's payment entry: $95.00 past due and $1,620.00 balance.
 */
package ca.renlerix.bank.brilanix.missed_payment_transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.payment_arrangement.PtpPaymentArrangementFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The missed-payment alert's "Make a payment arrangement" opens the arrangement screen (ptpCreditCardHistoryFragment)
 * for the same card and entry, which loads the card's amounts from the gateway.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MakeArrangementTest {

    @Test
    public void makeArrangementOpensTheArrangementScreenForTheCard() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject statement = GatewayTestSupport.seedCardholder(server, "ada.arrange", "TR-7452").getAsJsonObject("statement");
            // These statement fields are what the arrangement screen loads. The $1,620.00 balance
            // check at the end comes from currentBalanceAmt.
            statement.addProperty("state", "PD1");
            statement.addProperty("pastDueAmt", "95.00");
            statement.addProperty("currentBalanceAmt", "1620.00");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ada.arrange", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7452", "OMX", "TR-7452", "true", "MASTERCARD", null);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7452");
        args.putParcelable("bankCard", card);
        // The payment entry repeats the statement's balance of 1620.00 and past due of 95.00. The
        // alert shows the $95.00 the next wait looks for.
        args.putParcelable("bankAccount", new BankPaymentInfo(null, "TR-7452", "OMX", "PD1", null, null, null, null, null, null, "1620.00",
                null, null, "2026-12-20", "25.00", "300.00", null, null, "95.00", null, null, null, Collections.emptyList(), false, null));
        // The alert receives this entry tag and must pass it on unchanged to the arrangement
        // screen.
        args.putString("ptpEntry", "dashboard");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_bankDashboard_to_ptpMissedPaymentAlertFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment alert = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits until the alert's Compose content shows the past-due amount before looking for the
        // button.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(alert.requireView()).contains("$95.00"));

        // The heading shows the same text; only the button is clickable.
        AppTestSupport.click(alert.requireView(), n -> String.valueOf(
                n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains("Make a payment arrangement"));
        // One idle of the main looper lets the navigation complete before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.ptpCreditCardHistoryFragment, navHost.getNavController().getCurrentDestination().getId());
        Bundle arrangement = navHost.getNavController().getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7452", arrangement.getString("transientReferenceId"));
        // Parcelable equality: the arrangement screen receives a card equal to the one given to
        // the alert.
        assertEquals(card, arrangement.getParcelable("bankCard"));
        assertEquals("dashboard", arrangement.getString("ptpEntry"));
        PtpPaymentArrangementFragment screen = (PtpPaymentArrangementFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The amount 1620.00 is shown with a grouping separator as $1,620.00. The wait gives the
        // screen time to load it from the gateway.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen.requireView()).contains("$1,620.00"));
        // The screen's texts are passed as the failure message, so a failure shows what the screen
        // displayed.
        assertTrue(AppTestSupport.texts(screen.requireView()), AppTestSupport.texts(screen.requireView()).contains("$1,620.00"));
    }
}
