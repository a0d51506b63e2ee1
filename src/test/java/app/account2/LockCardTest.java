/*
 * Signs a cardholder in on the replacement server, builds ReportCardViewModel through its factory
 * and drives the temporary hold client directly. Adding and then removing a hold on the signed-in
 * card each report TRUE and flip the server's transientref_cardTempHold flag. A hold on another
 * reference reports FALSE and leaves that card unheld. Each answer reaches lockCardResult through
 * CardActionCallback, and the test waits for a non-null value before asserting.
 */
package app.account2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;
import app.callbacks.CallbackFactory;
import app.hold.TemporaryHoldClient;
import app.hold.TemporaryHoldClientProvider;
import app.inject.PaymentScreenProvider;
import app.injection.ProviderFactory;
import app.network.callback.ClientHolderProvider;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** Lock and unlock a card: each request sets the card's temporary hold, and a foreign card is refused. */
@RunWith(RobolectricTestRunner.class)
public class LockCardTest {

    /**
     * Reads the hold flag from the server's stored account statement rather than from the app, so
     * the assertion shows what the request actually changed.
     */
    private static boolean hold(ReplacementServer server, String reference) {
        return CardholderTestSupport.account(server, reference).getAsJsonObject("statement")
                .get("transientref_cardTempHold").getAsBoolean();
    }

    @Test
    public void cardIsLockedThenUnlocked() throws Exception {
        ReplacementServer server = CardholderTestSupport.signedIn("zoe.kim", "TR-7601");
        Application app = ApplicationProvider.getApplicationContext();
        ApiClient2 client = new ApiClient2(new RequestUtil());
        ReportCardViewModel viewModel = (ReportCardViewModel) new LostCardViewModel_Factory(
                new ProviderFactory(new PaymentScreenProvider(() -> client)), () -> new NetworkLiveData(app),
                () -> (TemporaryHoldClient) new TemporaryHoldClientProvider(new ClientHolderProvider(() -> client)).get(),
                AnalyticsEventBus::new).get();

        // combine passes the outcome to both the loading flag and CardActionCallback.
        viewModel.getLockCardClient().addTemporaryHold("TR-7601", CallbackFactory.combine(
                CallbackFactory.loadingCallback(viewModel.getLoading()), new CardActionCallback(viewModel)));
        // Polls until a result arrives, since the request's callback fires after the call returns.
        GatewayTestSupport.await(() -> viewModel.lockCardResult.getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.lockCardResult.getValue());
        assertEquals(true, hold(server, "TR-7601"));

        // Resetting to null lets the next wait tell the new answer apart from the previous TRUE.
        viewModel.lockCardResult.setValue(null);
        viewModel.getLockCardClient().removeTemporaryHold("TR-7601", CallbackFactory.combine(
                CallbackFactory.loadingCallback(viewModel.getLoading()), new CardActionCallback(viewModel)));
        GatewayTestSupport.await(() -> viewModel.lockCardResult.getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.lockCardResult.getValue());
        assertEquals(false, hold(server, "TR-7601"));

        viewModel.lockCardResult.setValue(null);
        // TR-2001 is not the signed-in reference, so the server refuses it, the callback gets
        // FALSE and no hold is set.
        viewModel.getLockCardClient().addTemporaryHold("TR-2001", CallbackFactory.combine(new CardActionCallback(viewModel)));
        GatewayTestSupport.await(() -> viewModel.lockCardResult.getValue() != null);
        assertEquals(Boolean.FALSE, viewModel.lockCardResult.getValue());
        assertEquals(false, hold(server, "TR-2001"));
    }
}
