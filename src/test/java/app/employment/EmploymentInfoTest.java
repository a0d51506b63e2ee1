package app.employment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.repository.BankAccountRepository;
import app.callbacks.CallbackFactory;
import app.cardholder.update.UpdateCardHolderRequestDto;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.network.response.AppConfigProvider;

import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto;

import com.google.gson.JsonObject;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;


/** Employment info: the cardholder and the job categories load, and the new employer is saved. */
@RunWith(RobolectricTestRunner.class)
public class EmploymentInfoTest {

    @Test
    public void cardholderLoadsAndNewEmployerIsSaved() throws Exception {
        ReplacementServer server = CardholderTestSupport.signedIn("max.young", "TR-7501");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        BankAccountRepository repository = CardholderTestSupport.repository(client);
        EmploymentInfoViewModel viewModel = (EmploymentInfoViewModel) new EmploymentInfoViewModelFactory(
                () -> new NetworkLiveData(app), new ProviderFactory(new PaymentScreenProvider(() -> client)),
                new AppConfigProvider(() -> client), () -> repository, AnalyticsEventBus::new).get();

        // As the screen does on opening: the cardholder, then the job categories for its picker.
        viewModel.getEmploymentInfoNetworkClient().retrieveCardholder("TR-7501", CallbackFactory.combine(
                CallbackFactory.loadingCallback(viewModel.getLoading()), new RetrieveCardholderCallback(viewModel)));
        GatewayTestSupport.await(() -> viewModel.getCardholderLoaded().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.getCardholderLoaded().getValue());
        assertEquals("ACME LTD", viewModel.getCardholderInfo().getValue().getEmployerName());
        viewModel.getEmploymentInfoNetworkClient().retrieveJobDescription("TR-7501",
                CallbackFactory.combine(new JobDescriptionCallback(viewModel)));
        GatewayTestSupport.await(() -> viewModel.getJobDescription().getValue() != null);
        assertEquals("ENGINEER", viewModel.getJobDescription().getValue().getCustomerResponses().get(0).getStoredValue());

        viewModel.getEmploymentInfoNetworkClient().updateCardholderEmployer("TR-7501", new UpdateCardHolderRequestDto(
                "TR-7501", "EMPLOYED", "HEALTH", "NURSE", "CITY HOSPITAL", 7100, "OTTAWA",
                new CardHolderTelephoneDto("6135550142", "BUSINESS", "LANDLINE"), "OWN", 2100, "MOBILE"),
                CallbackFactory.combine(CallbackFactory.loadingCallback(viewModel.getLoading()), new ConfirmationCallback(viewModel)));
        GatewayTestSupport.await(() -> viewModel.getSaveSucceeded().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.getSaveSucceeded().getValue());
        JsonObject cardholder = CardholderTestSupport.account(server, "TR-7501").getAsJsonObject("cardholder");
        assertEquals("CITY HOSPITAL", cardholder.get("employerName").getAsString());
        assertEquals(7100, cardholder.get("monthlyIncome").getAsInt());
        assertEquals("OWN", cardholder.getAsJsonObject("address").get("homeType").getAsString());
    }
}
