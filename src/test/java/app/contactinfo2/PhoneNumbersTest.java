/*
 * Checks how the personal-information view model updates phone numbers against the replacement
 * gateway. signIn seeds a cardholder and copies its first phone under a second location, so the
 * account starts with two phones. It then signs in and builds the view model through its factory,
 * with one ApiClient2 behind every provider. save sends an update request holding a single new
 * number plus a delete request for the copied location, then waits for the cardholder-updated
 * LiveData. With a step-up granted first, the server ends with one phone carrying the new number;
 * without it, the update is reported false and both phones remain.
 */
package app.contactinfo2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.cardholder.update.CardHolderTelephoneDeleteRequest;
import app.cardholder.update.CardHolderTelephoneUpdateRequest;
import app.di.providers.ContentFactoryProvider;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.network.callbacks.DependencyProvider;

import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto;
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDtoDelete;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Collections;

import net.dralafen.NetworkLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** Personal information: the cardholder's phones are replaced, then the dropped one removed, behind the L2 step-up. */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumbersTest {

    private ReplacementServer server;
    private AlertContactsViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        server = GatewayTestSupport.start();
        CardholderTestSupport.seed(server, "leo.hart", "TR-7201");
        JsonArray phones = CardholderTestSupport.account(server, "TR-7201").getAsJsonObject("cardholder").getAsJsonArray("telephones");
        // deepCopy leaves the original phone unchanged when the copy's location is rewritten;
        // adding the same JsonObject would make both entries one object.
        JsonObject alternate = phones.get(0).getAsJsonObject().deepCopy();
        alternate.addProperty("location", "ALT1");
        phones.add(alternate);
        GatewayTestSupport.signIn("leo.hart", "Cedar#2024");
        Application app = ApplicationProvider.getApplicationContext();
        // One client instance is captured by every provider lambda, so all of the view model's
        // collaborators share the client built after sign-in.
        ApiClient2 client = new ApiClient2(new RequestUtil());
        viewModel = (AlertContactsViewModel) new PersonalInfoViewModelFactory(() -> new NetworkLiveData(app),
                new ProviderFactory(new PaymentScreenProvider(() -> client)), AnalyticsEventBus::new,
                new ContentFactoryProvider(new DependencyProvider(() -> client))).get();
    }

    private void save() throws InterruptedException {
        // The location passed between the two requests is the same one the delete request names,
        // the alternate phone added in signIn.
        viewModel.updateCardholder(
                new CardHolderTelephoneUpdateRequest("TR-7201",
                        Collections.singletonList(new CardHolderTelephoneDto("6475550188", "HOME", "MOBILE"))),
                "ALT1",
                new CardHolderTelephoneDeleteRequest("TR-7201",
                        Collections.singletonList(new CardHolderTelephoneDtoDelete("ALT1"))));
        // Both outcomes set this LiveData, so the wait only needs a non-null value and each test
        // then checks whether it is true or false.
        GatewayTestSupport.await(() -> viewModel.getCardholderUpdated().getValue() != null);
    }

    @Test
    public void phonesAreReplacedAndTheDroppedOneRemoved() throws Exception {
        // The step-up is granted on the server before saving; the other test leaves it out.
        CardholderTestSupport.stepUp(server, "leo.hart");
        save();
        assertEquals(Boolean.TRUE, viewModel.getCardholderUpdated().getValue());
        JsonArray phones = CardholderTestSupport.account(server, "TR-7201").getAsJsonObject("cardholder").getAsJsonArray("telephones");
        // A single phone holding the new number shows the replacement was written and the ALT1
        // copy is gone.
        assertEquals(1, phones.size());
        assertEquals("6475550188", phones.get(0).getAsJsonObject().get("number").getAsString());
    }

    @Test
    public void withoutStepUpNothingChanges() throws Exception {
        save();
        assertEquals(Boolean.FALSE, viewModel.getCardholderUpdated().getValue());
        // Two phones remaining show that neither request changed the account without the step-up.
        assertEquals(2, CardholderTestSupport.account(server, "TR-7201").getAsJsonObject("cardholder")
                .getAsJsonArray("telephones").size());
    }
}
