/*
 * Signs in a cardholder who has three cards and builds the GardaRel view model through
 * DependencyFactory, with one ApiClient2 behind every supplier. The test asks the view model to
 * set the marketing opt-in on two of the three cards. Once the multi-card result LiveData is
 * non-null, each card's communication profile in the server state shows whether it changed. The
 * selected cards change and the unselected one keeps its earlier state.
 */
package app.gardarel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.repository.BankAccountRepository;
import app.estatement2.EStatementService;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.network.callback.ClientHolder;
import app.response.ItemSanitizer;

import java.util.ArrayList;
import java.util.Arrays;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;


/** E-mail preferences for several cards: the marketing choice goes to each selected card in turn. */
@RunWith(RobolectricTestRunner.class)
public class EmailPreferencesTest {

    @Test
    public void marketingChoiceReachesEverySelectedCard() throws Exception {
        ReplacementServer server = CardholderTestSupport.signedIn("ivy.park", "TR-7101", "TR-7102", "TR-7103");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        // The repository is built once, and its supplier returns that same instance on every call.
        BankAccountRepository repository = CardholderTestSupport.repository(client);
        GardaRelViewModel viewModel = (GardaRelViewModel) new DependencyFactory(
                new ProviderFactory(new PaymentScreenProvider(() -> client)), () -> new NetworkLiveData(app),
                AnalyticsEventBus::new, () -> repository,
                () -> new EStatementService(new ClientHolder(client), new ItemSanitizer(client))).get();

        // A mutable ArrayList is passed rather than the fixed-size view that Arrays.asList
        // returns.
        viewModel.updateMarketingOptInForAll("ENABLED", new ArrayList<>(Arrays.asList("TR-7101", "TR-7103")));
        GatewayTestSupport.await(() -> viewModel.getMultiCardResult().getValue() != null);

        assertEquals(Boolean.TRUE, viewModel.getMultiCardResult().getValue());
        assertEquals("ENABLED", marketing(server, "TR-7101"));
        // The card that was not selected keeps DISABLED, so the choice is applied card by card
        // rather than to the whole profile.
        assertEquals("DISABLED", marketing(server, "TR-7102"));
        assertEquals("ENABLED", marketing(server, "TR-7103"));
    }

    /**
     * Reads the e-marketing state straight from the account's commProfile in the server state,
     * bypassing the app.
     */
    private static String marketing(ReplacementServer server, String reference) {
        return CardholderTestSupport.account(server, reference).getAsJsonObject("commProfile")
                .get("eMarketingOptInState").getAsString();
    }
}
