/*
 * Builds AddCardViewModel through its provider chain over a real ServiceFactory and checks two
 * card numbers against the replacement server, expecting the status the view model records for
 * each. The check helper runs the request synchronously and feeds its response through
 * NetworkCallback into LoyaltyCardCallback. That is the same path an enqueued call takes, so
 * status holds the answer as soon as the helper returns.
 */
package addcard;

import static org.junit.Assert.assertEquals;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.addcard.CardStatus;
import app.callbacks.NetworkCallback;

import ca.renlerix.retail.common.data.networking.GsonProvider;
import ca.renlerix.retail.common.data.networking.ServiceFactory;
import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto;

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

/** Adding a card by number: the check's answer becomes the status the add card screen acts on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddCardViewModelTest {

    /** Runs the check on this (main) thread, where Retrofit would deliver it in the app, and hands the reply on. */
    private CardStatus check(AddCardViewModel viewModel, String cardNumber) throws Exception {
        Call<LoyaltyCardDto> call = viewModel.cardService.getLoyaltyCardService()
                .checkLoyaltyCard(new LoyaltyCardDto(cardNumber));
        // execute() blocks on this thread. Handing its Response to onResponse by hand reproduces
        // the asynchronous delivery without any waiting.
        new NetworkCallback<>(viewModel.new LoyaltyCardCallback()).onResponse(call, call.execute());
        return viewModel.status.getValue();
    }

    @Test
    public void theCheckedStatusOrNonExistingForAnUnknownCard() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        ServiceFactory serviceFactory = new ServiceFactory(GsonConverterFactory.create(GsonProvider.createGson()),
                new OkHttpClient(), new Dispatcher(), Collections.emptyList());
        NetworkLiveData network = new NetworkLiveData(app);
        AnalyticsEventBus bus = new AnalyticsEventBus();
        // The providers take suppliers, so each dependency built above is passed in as a lambda
        // that returns it.
        AddCardViewModel viewModel = (AddCardViewModel) new AddCardViewModelProvider(() -> network, () -> bus,
                new WalletProvider(new LoyaltyCardNetworkClientFactory(() -> app, () -> serviceFactory))).get();

        // The server answers the first number as a canceled card and does not know the second,
        // which becomes NON_EXISTING.
        assertEquals(CardStatus.CANCELED_CARD, check(viewModel, "6362730000000033"));
        assertEquals(CardStatus.NON_EXISTING, check(viewModel, "6362739999999999"));
    }
}
