/*
 * Builds the hold view model in two ways: through its factory, with providers for the network
 * state, the repository, the hold client and the analytics bus, and directly with the same four
 * objects. The first test goes through the fragment's confirm callback and the continue observer,
 * checking the server's account state under its lock. The second asks for a hold on a reference
 * other than the signed-in one and expects the failure LiveData.
 */
package app.brilator;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.hold.TemporaryHoldClient;
import app.hold.TemporaryHoldClientProvider;
import app.network.callback.ClientHolderProvider;

import ca.renlerix.retail.account.card_hold.BrilaTorFragment;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** The card hold toggle: a confirmed hold is placed, the continue step reloads the card's state, a foreign card fails. */
@RunWith(RobolectricTestRunner.class)
public class BrilaTorHoldTest {

    @Test
    public void confirmedHoldIsPlacedAndReloaded() throws Exception {
        ReplacementServer server = CardholderTestSupport.signedIn("lea.moreau", "TR-8801");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        // Each provider wraps the one ApiClient2, so the repository and the hold client send their
        // requests through the same client.
        BrilaTorViewModel viewModel = (BrilaTorViewModel) new BrilaTorViewModelFactory(() -> new NetworkLiveData(app),
                () -> CardholderTestSupport.repository(client),
                () -> (TemporaryHoldClient) new TemporaryHoldClientProvider(new ClientHolderProvider(() -> client)).get(),
                AnalyticsEventBus::new).get();
        // The fragment is never attached; setting its view model and selectedReference by hand is
        // enough for the confirm callback and the continue observer to act on TR-8801.
        BrilaTorFragment fragment = new BrilaTorFragment();
        fragment.setViewModel(viewModel);
        fragment.selectedReference = "TR-8801";

        // The hold dialog's confirm goes to the fragment, which asks the view model for the hold
        fragment.onDisableCardConfirmed();
        GatewayTestSupport.await(() -> viewModel.validationSucceeded.getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.validationSucceeded.getValue());
        // The server's JSON is read under the server state's lock, the same lock the setup code
        // takes when it changes that state.
        synchronized (server.state) {
            assertEquals(true, CardholderTestSupport.account(server, "TR-8801").getAsJsonObject("statement")
                    .get("transientref_cardTempHold").getAsBoolean());
        }

        // The continue step reloads the card's payment info, which now shows the hold
        new BrilaTorToggleOnContinueObserver(fragment).onChanged(true);
        GatewayTestSupport.await(() -> viewModel.paymentInfo.getValue() != null);
        assertEquals(true, viewModel.paymentInfo.getValue().isTemporaryBrilaTor);
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }

    @Test
    public void holdOnForeignCardFails() throws Exception {
        CardholderTestSupport.signedIn("noah.tran", "TR-8802");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        BrilaTorViewModel viewModel = new BrilaTorViewModel(new NetworkLiveData(app), CardholderTestSupport.repository(client),
                (TemporaryHoldClient) new TemporaryHoldClientProvider(new ClientHolderProvider(() -> client)).get(),
                new AnalyticsEventBus());

        // validationSucceeded is expected to be false as well, so the failure path sets both flags
        // instead of leaving one null.
        viewModel.addTemporaryHold("TR-2001");
        GatewayTestSupport.await(() -> viewModel.validationFailed.getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.validationFailed.getValue());
        assertEquals(Boolean.FALSE, viewModel.validationSucceeded.getValue());
    }
}
