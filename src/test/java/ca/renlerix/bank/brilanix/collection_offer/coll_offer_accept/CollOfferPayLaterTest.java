/*
 * Builds a back stack of eliteHomeFragment, btnMissedPayment and paymentFragment on the app graph.
 * The test then shows the accepted-offer screen against that controller and presses Pay later. It
 * checks that the controller lands on eliteHomeFragment, which means Pay later pops past the
 * missed-payment entry as well.
 */
package ca.renlerix.bank.brilanix.collection_offer.coll_offer_accept;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The accepted collection offer's Pay later leaves the offer for the bank dashboard it was opened from. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CollOfferPayLaterTest {

    @Test
    public void payLaterReturnsToTheDashboard() throws Exception {
        // Uses the app's full injector map rather than a fragment-specific injector.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7407", "OMX", "TR-7407", "true", "MASTERCARD", null);
        Bundle args = new Bundle();
        args.putParcelable("collectionInfo", new GartaZaModel("TR-7407", card, "COLL", "FMPP", 75.0));
        args.putParcelable("paymentCardModel", new BankPaymentInfo(null, "TR-7407", "OMX", "PD1", null, null, null, null, null, null, "640.00",
                null, null, "2026-12-20", "75.00", "300.00", null, null, "45.50", null, null, "2027-01-15", Collections.emptyList(), false, null));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // These three navigate calls build the stack that Pay later is expected to unwind. Without
        // eliteHomeFragment at the bottom, the final assertion could not hold.
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.btnMissedPayment);
        nav.navigate(R.id.paymentFragment, args);
        CollOfferAcceptFragment fragment = new CollOfferAcceptFragment();
        fragment.setArguments(args);
        // The fragment is shown with this nav controller, so its navigation acts on the stack
        // built above.
        AppTestSupport.show(host, nav, fragment);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("Pay later"));

        AppTestSupport.click(fragment.requireView(), "Pay later");
        shadowOf(Looper.getMainLooper()).idle();
        // The destination is two entries down from paymentFragment, so btnMissedPayment is popped
        // too.
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
    }
}
