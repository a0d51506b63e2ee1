/*
 * Runs the Interac payment view model against the replacement gateway, after a sign-in in setup.
 * fetchPaymentInfo goes through the bank account repository, then posts the card's payment details
 * to one LiveData and its loading state to another. One card returns details whose reference
 * matches the request. The other card is refused, which leaves the details null, loading false and
 * the duplicate-card error null.
 */
package app.interac.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.repository.BankAccountRepository;

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import net.dralafen.NetworkLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Interac e-Transfer, choosing the card: its payment details come from the gateway; a refused card is no session error. */
@RunWith(RobolectricTestRunner.class)
public class InteracPaymentTest {

    private InteracPaymentViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        // fetchAccount reaches the gateway through the sanitizer's client alone; the sign-in collaborators take no part.
        BankAccountRepository repository = CardholderTestSupport.repository(client);
        // The view model gets the repository built above, so its calls use the client created
        // after sign-in.
        viewModel = new InteracPaymentViewModel(new NetworkLiveData(app), new AnalyticsEventBus(), repository);
    }

    @Test
    public void selectedCardLoadsItsPaymentDetails() throws Exception {
        viewModel.fetchPaymentInfo("TR-2001");
        // The details and the loading flag arrive separately, so after the details appear the test
        // waits again for loading to drop to false.
        GatewayTestSupport.await(() -> viewModel.getPaymentInfo().getValue() != null);
        BankPaymentInfo info = viewModel.getPaymentInfo().getValue();
        assertEquals("TR-2001", info.transientReference);
        GatewayTestSupport.await(() -> Boolean.FALSE.equals(viewModel.getLoading().getValue()));
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }

    @Test
    public void refusedCardIsNoSessionError() throws Exception {
        viewModel.fetchPaymentInfo("TR-1001");
        // A refused card never posts details, so the wait is on loading returning to false
        // instead.
        GatewayTestSupport.await(() -> Boolean.FALSE.equals(viewModel.getLoading().getValue()));
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        assertNull(viewModel.getPaymentInfo().getValue());
        // The refusal leaves the duplicate-card LiveData untouched.
        assertNull(viewModel.getDuplicateCardError().getValue());
    }
}
