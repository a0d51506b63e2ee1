/*
 * Covers a successful submit on the review fragment from end to end. The gateway is started, a
 * user signed in, the fragment hosted with parcelled payment data, and the app graph given home
 * and then the review. The test checks the shown amount and account text and clicks Submit. It
 * then waits on the success LiveData and drains the main looper so navigation runs. Finally it
 * checks both the back stack and the promise recorded in the gateway state.
 */
package app.ptp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.ReviewPtpArrangementInjector;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.payment_arrangement.review.ReviewPtpArrangementFragment;
import ca.renlerix.bank.brilanix.ptp_interac_pay.model.PtpInteracPaymentData;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;



import replacementserver.ReplacementServer;

/** The arrangement review screen: its submit button creates the promise on the gateway and the screen goes back to the dashboard. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ReviewPtpArrangementTest {

    @Test
    public void submitCreatesTheArrangementAndGoesHome() throws Exception {
        AppTestSupport.resumeComposeUiDispatcher();
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) new ReviewPtpArrangementInjector(c));
        ReviewPtpArrangementFragment fragment = new ReviewPtpArrangementFragment();
        Bundle args = new Bundle();
        // The display amount is what the screen shows and the plain amount is what reaches the
        // gateway, as the final check on the stored promise confirms.
        args.putParcelable("paymentAmountData", new PtpInteracPaymentData("TR-2001", "$ 75,00", "75.00", "Chequing 0042", null, "2026-12-20"));
        args.putString("ptpEntry", "dashboard");
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);

        // The app's graph, with the bank dashboard under the review on the back stack, as the dashboard's alert leaves it.
        NavController nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        nav.navigate(R.id.eliteHomeFragment);
        nav.navigate(R.id.ptpInteracPaymentFragment);

        String texts = AppTestSupport.texts(fragment.requireView());
        // All the collected text is used as the failure message, so a mismatch shows what the
        // screen did render.
        assertTrue(texts, texts.contains("$ 75,00") && texts.contains("Chequing 0042"));
        AppTestSupport.click(fragment.requireView(), "Submit");
        PaymentArrangementReviewViewModel vm = fragment.getViewModel();
        // The message carries the loading and error values at assert time, which tells a timeout
        // apart from a refusal when success never arrives.
        assertEquals("loading " + vm.isLoading().getValue() + " error " + vm.getErrorMessageResId().getValue(),
                Boolean.TRUE, AppTestSupport.await(vm.isSuccess()));
        // Navigation home is posted after success, so the looper is drained before the destination
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Home is the dashboard the flow started from: the review is gone from the back stack.
        assertEquals(R.id.eliteHomeFragment, nav.getCurrentDestination().getId());
        // The entry under home is the landing destination, which shows the review was popped
        // rather than left beneath home.
        assertEquals(R.id.landingFragment, nav.getPreviousBackStackEntry().getDestination().getId());
        // The new promise is the last element of the account's array in the gateway state.
        JsonArray promises = server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-2001").getAsJsonArray("promises");
        assertEquals("75.00", promises.get(promises.size() - 1).getAsJsonObject().get("promiseAmt").getAsString());
    }
}
