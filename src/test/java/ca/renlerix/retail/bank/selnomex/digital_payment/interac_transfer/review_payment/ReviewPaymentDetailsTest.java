/*
 * Checks the review screen's details and its edit action. One cardholder is seeded and signed in,
 * and a nav controller on the app's graph gets the card selection and then the amount destination
 * on its back stack. The review fragment is shown by hand with an InteracPaymentData holding the
 * reference, the amount text $ 40.00, the account label and the card. Clicking the edit-tagged
 * node must make the card-selection destination current again.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.review_payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.model.InteracPaymentData;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The Interac review is the first commit's review (bellarix.interac ReviewPaymentScaffold): its details card shows the
 * amount and the account paid from, with no empty rows, and its edit returns to the card and amount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewPaymentDetailsTest {

    @Test
    public void theDetailsShowTheAmountAndAccountAndEditGoesBack() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            GatewayTestSupport.seedCardholder(server, "ivy.details", "TR-7437");
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ivy.details", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        // The reference, the masked number and the label all end in 7437, so each shown value can
        // be traced to this card.
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7437", "OMX", "TR-7437", "true", "MASTERCARD", null);
        Bundle selectionArgs = new Bundle();
        selectionArgs.putString("transientReferenceId", "TR-7437");
        selectionArgs.putParcelable("cardNumber", card);
        Bundle args = new Bundle();
        args.putParcelable("paymentAmountData", new InteracPaymentData("TR-7437", "$ 40.00", "Triangle Mastercard 7437", card));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // The card selection is pushed first; edit must make it current again.
        nav.navigate(R.id.paymentCardSelectionFragment, selectionArgs);
        nav.navigate(R.id.interacPaymentAmountFragment, args);
        // Shown by hand with the amount destination's arguments; the controller's current
        // destination stays the amount one until edit.
        ReviewPaymentFragment review = new ReviewPaymentFragment();
        review.setArguments(args);
        AppTestSupport.show(host, nav, review);

        // Polls until the amount text appears, then reads the whole screen for the account label.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(review.requireView()).contains("$ 40.00"));
        String shown = AppTestSupport.texts(review.requireView());
        assertTrue(shown, shown.contains("Triangle Mastercard 7437"));
        AppTestSupport.click(review.requireView(), AppTestSupport.tagged("bellaRix:reviewPayment:editTransferRequest"));
        // Navigation is asynchronous, so the destination is polled before the assert.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.paymentCardSelectionFragment);
        assertEquals(R.id.paymentCardSelectionFragment, nav.getCurrentDestination().getId());
    }
}
