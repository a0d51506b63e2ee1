/*
 * Signs a cardholder in on the replacement server and builds a ChangePinViewModel through
 * DependencyProvider, backed by a real ApiClient2 and a repository built on it. It then asks the
 * view model to retrieve the PIN certificate. When the retrieve-failed value is set, the test
 * checks that it is false, that the certificate matches the server's pinTransportCertificate, and
 * that loading has ended.
 */
package bank.pin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.bank.repository.BankAccountRepository;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;

import inject.ContextProvider;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;


/** PIN change: the screen first loads the PIN transport certificate that the old and new PINs are encrypted with. */
@RunWith(RobolectricTestRunner.class)
public class ChangePinCertificateTest {

    @Test
    public void transportCertificateLoads() throws Exception {
        ReplacementServer server = CardholderTestSupport.signedIn("ian.ford", "TR-7701");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        BankAccountRepository repository = CardholderTestSupport.repository(client);
        // DependencyProvider takes each dependency as a supplier or provider. Its get() result is
        // cast to the view model type.
        ChangePinViewModel viewModel = (ChangePinViewModel) new DependencyProvider(() -> new NetworkLiveData(app),
                new ContextProvider(app), new ProviderFactory(new PaymentScreenProvider(() -> client)), () -> repository,
                AnalyticsEventBus::new).get();

        viewModel.retrievePin();
        // retrieve-failed stays null until the request finishes either way, so a non-null value
        // marks the end of the call.
        GatewayTestSupport.await(() -> viewModel.getRetrieveFailed().getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.getRetrieveFailed().getValue());
        assertEquals(server.state("bank").get("pinTransportCertificate").getAsString(),
                viewModel.getRetrievedPin().getValue().getPinCertificate());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
    }
}
