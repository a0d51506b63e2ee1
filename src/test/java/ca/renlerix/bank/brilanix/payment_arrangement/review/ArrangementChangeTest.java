/*
 * Checks that the arrangement review's Change goes back to the arrangement screen. It signs in,
 * builds a host from the app's full injector map, and puts home and then the payment screen on the
 * graph. It then shows the review fragment over that graph with payment data holding a card and a
 * reference. After Change is clicked, the arrangement destination's arguments must carry the
 * reference and card taken from that payment data, along with the same entry. The review's
 * arguments hold the reference only inside PtpInteracPaymentData, so the check shows the values
 * are pulled out of it.
 */
package ca.renlerix.bank.brilanix.payment_arrangement.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The arrangement review's Change goes back to the arrangement screen for the same card and entry. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ArrangementChangeTest {

    @Test
    public void changeOpensTheArrangementScreenForTheCard() throws Exception {
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        // The unchecked cast uses the whole injector map, so any screen the flow reaches can be
        // injected, not just one fragment type.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        BankCardInfo card = new BankCardInfo("BLOCKED1", "PRIMARY", "************8765", "OMX", "TR-2001", "true", "MASTERCARD", null);
        Bundle args = new Bundle();
        // The reference and card inside this payment data are what the arrangement destination is
        // expected to receive.
        args.putParcelable("paymentAmountData", new PtpInteracPaymentData("TR-2001", "$ 75,00", "75.00", "Chequing 0042", card, "2026-12-20"));
        args.putString("ptpEntry", "dashboard");
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        nav.navigate(R.id.eliteHomeFragment);
        // The payment screen sits under the review on the stack, reached from home with the same
        // arguments.
        nav.navigate(R.id.ptpInteracPaymentFragment, args);
        ReviewPtpArrangementFragment fragment = new ReviewPtpArrangementFragment();
        fragment.setArguments(args);
        // Shown against the prepared nav controller, so Change navigates on this graph.
        AppTestSupport.show(host, nav, fragment);
        // Waits for the "Change" text so the click below finds a rendered node.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("Change"));

        AppTestSupport.click(fragment.requireView(), "Change");
        // Runs the queued navigation before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.ptpCreditCardHistoryFragment, nav.getCurrentDestination().getId());
        Bundle arrangement = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-2001", arrangement.getString("transientReferenceId"));
        // The card must compare equal to the one inside the payment data.
        assertEquals(card, arrangement.getParcelable("bankCard"));
        assertEquals("dashboard", arrangement.getString("ptpEntry"));
    }
}
