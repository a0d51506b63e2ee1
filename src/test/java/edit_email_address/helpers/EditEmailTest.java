/*
 * Builds the edit-email view model through its factory, with each dependency given as a supplier,
 * and points everything at one ApiClient2. The test performs the step-up for the signed-in
 * cardholder and then runs the same chain the save button runs: fetch an access token, then pass
 * it through to SubmitEmailCallback. It waits for the view model to publish the address or a
 * result, then checks both the view model and the server's stored profile.
 */
package edit_email_address.helpers;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.repository.BankAccountRepository;
import app.bank.repository.PassThroughStringCallback;
import app.callbacks.CallbackFactory;
import app.estatement2.EStatementService;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.network.callback.ClientHolder;
import app.prefs.AppPreferences;
import app.response.ItemSanitizer;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;


/** Edit e-mail address: after the step-up, the new address is sent with the user's access token and shown. */
@RunWith(RobolectricTestRunner.class)
public class EditEmailTest {

    @Test
    public void newAddressIsSavedAfterStepUp() throws Exception {
        // The returned server is kept so the step-up can be driven and its stored state read at
        // the end.
        ReplacementServer server = CardholderTestSupport.signedIn("ada.cole", "TR-7301");
        Application app = ApplicationProvider.getApplicationContext();
        // Every supplier below builds its object on this one client, so all requests share its
        // setup.
        ApiClient2 client = new ApiClient2(new RequestUtil());
        BankAccountRepository repository = CardholderTestSupport.repository(client);
        // get() creates the model; the cast is needed because the factory returns a wider type.
        EditEmailViewModel viewModel = (EditEmailViewModel) new EditEmailViewModelFactory(() -> new NetworkLiveData(app),
                AnalyticsEventBus::new, new ProviderFactory(new PaymentScreenProvider(() -> client)), () -> repository,
                () -> new EStatementService(new ClientHolder(client), new ItemSanitizer(client)),
                () -> new AppPreferences(app)).get();
        // The step-up runs before the save, as the flow needs.
        CardholderTestSupport.stepUp(server, "ada.cole");

        // As the save button does once the address is valid.
        viewModel.getBankAccountRepository().fetchAccessToken(new PassThroughStringCallback(
                CallbackFactory.combine(new SubmitEmailCallback(viewModel, "TR-7301", "ada.cole@mail.example"))));
        // The wait ends on either value. A save that reports a result without setting the address
        // therefore ends the wait and fails the next assertion, instead of running until the
        // timeout.
        GatewayTestSupport.await(() -> viewModel.getEmailValue().getValue() != null
                || viewModel.getEmailUpdateResult().getValue() != null);

        assertEquals("ada.cole@mail.example", viewModel.getEmailValue().getValue());
        // Reads bank, then users, then ada.cole, then profile, then emailAddress from the server
        // state. This shows the address reached the server and was not only set in the view model.
        assertEquals("ada.cole@mail.example", server.state("bank").getAsJsonObject("users").getAsJsonObject("ada.cole")
                .getAsJsonObject("profile").get("emailAddress").getAsString());
    }
}
