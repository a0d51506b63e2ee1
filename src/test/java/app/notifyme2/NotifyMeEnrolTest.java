/*
 * Enrols a card in notify-me alerts through NotifyMeViewModel, built by NotifyMeViewModelProvider
 * with one ApiClient2 behind every provider, after a cardholder is seeded and signed in. enrol
 * reports through a pair of step-up LiveData. On success, verified is true and the account's
 * notifyMeEnrolmentState in the server state becomes ENABLED. For another cardholder's card,
 * verified is false and the gateway code is posted to the error LiveData.
 */
package app.notifyme2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.di.providers.ContentFactoryProvider;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.network.callbacks.DependencyProvider;

import auth.stepup.ContextProvider;

import net.dralafen.NetworkLiveData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** Notify-me: enrolling a card turns its alerts on; another cardholder's card is refused with its code. */
@RunWith(RobolectricTestRunner.class)
public class NotifyMeEnrolTest {

    private ReplacementServer server;
    private NotifyMeViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        server = CardholderTestSupport.signedIn("eva.ross", "TR-7401");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        viewModel = (NotifyMeViewModel) new NotifyMeViewModelProvider(() -> new NetworkLiveData(app), AnalyticsEventBus::new,
                new ContentFactoryProvider(new DependencyProvider(() -> client)), new ContextProvider(() -> client),
                new ProviderFactory(new PaymentScreenProvider(() -> client))).get();
    }

    @Test
    public void enrolTurnsAlertsOn() throws Exception {
        viewModel.enrol("TR-7401");
        // The enrolment runs asynchronously, so the test polls until verified is set.
        GatewayTestSupport.await(() -> viewModel.getStepUpVerified().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.getStepUpVerified().getValue());
        // The enrolment state is read from the account's statement object in the server state, not
        // from the view model.
        assertEquals("ENABLED", CardholderTestSupport.account(server, "TR-7401").getAsJsonObject("statement")
                .get("notifyMeEnrolmentState").getAsString());
    }

    @Test
    public void foreignCardKeepsItsErrorCode() throws Exception {
        viewModel.enrol("TR-2001");
        // The error code is set on refusal, so the test waits for it; verified is already false
        // when it is read just after.
        GatewayTestSupport.await(() -> viewModel.getStepUpErrorCode().getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.getStepUpVerified().getValue());
        assertEquals(Integer.valueOf(40008), viewModel.getStepUpErrorCode().getValue());
    }
}
