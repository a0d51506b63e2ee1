/*
 * Drives the card-activation view model against a replacement gateway started for each test, after
 * putting the test card back to inactive with no CVC or PIN misses in the server's shared state.
 * Each test calls activate, which asks the repository for a transport key and passes the response
 * to a TransportKeyCallback holding the CVC, PIN and card reference, so that callback starts the
 * next step. The test then polls LiveData until the chain posts an outcome. A correct CVC and PIN
 * end in an activation result and a flag set on the server; a wrong CVC or PIN ends in its own
 * error LiveData holding the gateway's code.
 */
package app.cardactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.callbacks.CallbackFactory;
import app.inject.BankMasClientHolder;
import app.prefs.AppPreferences;

import cardactivation.CardActivationRepository;

import net.dralafen.NetworkLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** Card activation: CVC, then PIN, then activation, each step started by the one before, as the activate button does. */
@RunWith(RobolectricTestRunner.class)
public class CardActivationTest {

    private ReplacementServer server;
    private CardActivationViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        server = GatewayTestSupport.start();
        // The card starts inactive, with no misses left by an earlier test in this JVM.
        com.google.gson.JsonObject card = server.state("bankcards").getAsJsonObject("cards").getAsJsonObject("TR-1001");
        card.addProperty("activated", false);
        card.remove("cvcMisses");
        card.remove("pinMisses");
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");
        Application app = ApplicationProvider.getApplicationContext();
        viewModel = new CardActivationViewModel(new NetworkLiveData(app), new AnalyticsEventBus(),
                new CardActivationRepository(new BankMasClientHolder(new ApiClient2(new RequestUtil()))),
                new AppPreferences(app));
    }

    /**
     * The loading callback and the transport-key callback are combined, so the loading LiveData
     * follows the first request while the key callback starts the next step. The card reference is
     * the one reset in signIn.
     */
    private void activate(String cvc, String pin) {
        viewModel.getCardActivationRepository().getTransportKey(CallbackFactory.combine(
                CallbackFactory.loadingCallback(viewModel.getLoading()),
                new TransportKeyCallback(cvc, viewModel, "TR-1001", pin)));
    }

    @Test
    public void cardIsActivated() throws Exception {
        activate("314", "4821");
        // The steps run asynchronously, so the result is polled for instead of read as soon as
        // activate returns.
        GatewayTestSupport.await(() -> viewModel.getActivateCardResult().getValue() != null);
        assertEquals("PRIMARY", viewModel.getActivateCardResult().getValue().getAccountRelationship());
        // Reading the server state shows the activation reached the gateway, not only the view
        // model.
        assertTrue(server.state("bankcards").getAsJsonObject("cards").getAsJsonObject("TR-1001")
                .get("activated").getAsBoolean());
    }

    @Test
    public void wrongCvcPostsItsCode() throws Exception {
        activate("999", "4821");
        GatewayTestSupport.await(() -> viewModel.getCvcErrorMessage().getValue() != null);
        // A CVC refusal puts its numeric code on the CVC channel, and the generic-error flag is
        // explicitly false rather than left null.
        assertEquals(Integer.valueOf(40902), viewModel.getCvcErrorMessage().getValue());
        assertEquals(Boolean.FALSE, viewModel.getGenericErrorFlag().getValue());
    }

    @Test
    public void wrongPinPostsItsCode() throws Exception {
        activate("314", "0000");
        GatewayTestSupport.await(() -> viewModel.getPinErrorMessage().getValue() != null);
        // The PIN refusal goes to a separate channel from the CVC one, so the CVC step passed
        // before it.
        assertEquals(Integer.valueOf(40903), viewModel.getPinErrorMessage().getValue());
    }
}
