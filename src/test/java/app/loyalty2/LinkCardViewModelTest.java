/*
 * Tests the rewards-terms link flow using real Retrofit services on the shared replacement server.
 * LinkCardViewModel is built through its factory with a WalletProvider backed by a ServiceFactory.
 * The test executes the loyalty-card fetch synchronously and feeds the response to a
 * NetworkCallback wrapping the view model's RegisterCardCallback, which carries the entered card
 * details into the link step. The linked card then shows up in linkCard. A second link of the same
 * card is refused, and its message lands in errorMessage.
 */
package app.loyalty2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.callbacks.NetworkCallback;
import app.callbacks.ResultCallback;

import ca.renlerix.retail.common.data.networking.GsonProvider;
import ca.renlerix.retail.common.data.networking.ServiceFactory;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import java.util.Collections;

import loyalty.network.LoyaltyCardNetworkClientFactory;
import loyalty.network.WalletProvider;

import net.dralafen.NetworkLiveData;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;
import retrofit2.Call;
import retrofit2.converter.gson.GsonConverterFactory;
import ca.renlerix.testing.AppTestSupport;

/** Accepting the rewards terms for a pending card: the card is fetched by profile, then linked with the entered birth year. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkCardViewModelTest {

    @Test
    public void termsAcceptedLinksThePendingCardOnceThenReportsItLinked() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        ServiceFactory serviceFactory = new ServiceFactory(GsonConverterFactory.create(GsonProvider.createGson()),
                new OkHttpClient(), new Dispatcher(), Collections.emptyList());
        NetworkLiveData network = new NetworkLiveData(app);
        AnalyticsEventBus bus = new AnalyticsEventBus();
        LinkCardViewModel viewModel = (LinkCardViewModel) new RewardsTermsViewModelFactory(() -> network, () -> bus,
                new WalletProvider(new LoyaltyCardNetworkClientFactory(() -> app, () -> serviceFactory))).get();

        Call<LinkCardDto> fetch = viewModel.getRepository().getLoyaltyCardService().getLoyaltyCard("LMS-1006");
        // RegisterCardCallback is an inner class, so it is created on this view model instance;
        // the raw ResultCallback cast lets it fill NetworkCallback's callback parameter.
        new NetworkCallback<LinkCardDto>((ResultCallback) viewModel.new RegisterCardCallback(
                new LinkCardDto("6362730000000066", "E1C4M3", 1991)))
                .onResponse(fetch, fetch.execute());
        // Linking is a further request started by the callback, so its result is awaited on the
        // LiveData.
        LinkCardDto linked = AppTestSupport.await(viewModel.linkCard);
        assertNotNull(linked);
        assertEquals("6362730000000066", linked.getLoyalty().getCardNumber());
        // The birth year matches the one given to RegisterCardCallback, so the entered value
        // reached the link request.
        assertEquals(1991, linked.getBirthYear());

        // The same card again: the server refuses it and its message is shown.
        viewModel.getRepository().linkLoyaltyCard(linked, (ResultCallback) viewModel.new CardCallback());
        assertEquals("Loyalty Card Already Linked", AppTestSupport.await(viewModel.errorMessage));
    }
}
