/*
 * Shows the accepted-offer screen with an offer model and a payment entry and attaches the app nav
 * graph. It then presses Pay now. The test checks that the pay-now destination receives the card
 * reference, the collOffer entry tag, and the amount formatted with a dollar sign. The injector is
 * specific to this fragment, and no gateway is started.
 */
package ca.renlerix.bank.brilanix.collection_offer.coll_offer_accept;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.util.Collections;

import androidx.navigation.NavController;

import ca.renlerix.app.CollOfferAcceptFragmentInjector;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The accepted collection offer: it shows the minimum due, and pay now opens the pay-now screen with that amount. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CollOfferAcceptFragmentTest {

    @Test
    public void payNowOpensThePayNowScreenWithTheMinimumDue() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> new CollOfferAcceptFragmentInjector(c));
        AppTestSupport.resumeComposeUiDispatcher();
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7404", "OMX", "TR-7404", "true", "MASTERCARD", null);
        CollOfferAcceptFragment fragment = new CollOfferAcceptFragment();
        Bundle args = new Bundle();
        // The offer carries 75.0, and the payment entry also has "75.00" in its minimum field. So
        // the $75.00 checks do not show which of the two the screen formats.
        args.putParcelable("collectionInfo", new GartaZaModel("TR-7404", card, "PTP", "FMPP", 75.0));
        args.putParcelable("paymentCardModel", new BankPaymentInfo(null, "TR-7404", "OMX", "PD1", null, null, null, null, null, null, "640.00",
                null, null, "2026-12-20", "75.00", "300.00", null, null, "45.50", null, null, "2027-01-15", Collections.emptyList(), false, null));
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        NavController nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        // Waiting for the formatted amount ensures the Compose content has rendered before the
        // button is searched for by its label.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(fragment.requireView()).contains("$75.00"));

        AppTestSupport.click(fragment.requireView(), "Pay now");
        // One idle of the main looper is enough for the navigation to settle before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.makePaymentsFragment, nav.getCurrentDestination().getId());
        Bundle payNow = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7404", payNow.getString("transientReferenceId"));
        assertEquals("collOffer", payNow.getString("ptpEntry"));
        // The amount is passed on already formatted, with a dollar sign and two decimals, and not
        // as a number.
        assertEquals("$75.00", payNow.getString("defaultAmt"));
    }
}
