/*
 * Exercises the payment-arrangement view model's promise creation against the test gateway without
 * any screen. A shared helper builds the same JSON body the review's confirm handler sends and
 * calls the network client with a callback bound to the view model. One test checks success both
 * on the view model's LiveData and in the gateway's stored bank state. The other checks the error
 * code posted for an account the signed-in user doesn't hold.
 */
package app.ptp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.brilanix.PaymentPromisesApi;
import app.network.callbacks2.ApiServiceHolder;
import app.payment.model.PromiseItem;
import app.payment.model.PromiseSelection;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import net.dralafen.NetworkLiveData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import replacementserver.ReplacementServer;

/** A payment arrangement for a missed payment: the promise is created on the gateway, a foreign account is refused. */
@RunWith(RobolectricTestRunner.class)
public class PaymentArrangementTest {

    private ReplacementServer server;
    private PaymentArrangementReviewViewModel viewModel;

    @Before
    public void signIn() throws Exception {
        // Each test starts the gateway and signs in before the view model is built; the returned
        // server is kept so a test can read its stored state.
        server = GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        Application app = ApplicationProvider.getApplicationContext();
        viewModel = new PaymentArrangementReviewViewModel(new NetworkLiveData(app), new AnalyticsEventBus(),
                new PaymentPromisesApi(new ApiServiceHolder(new ApiClient2(new RequestUtil()))));
    }

    /** Sends the arrangement the way the review screen's confirm handler builds it. */
    private void confirm(String transientReference, String amount) throws Exception {
        ArrayList<PromiseItem> items = new ArrayList<>();
        // One promise item with the given amount, whose second argument is passed as the string
        // "false", as the model takes it.
        items.add(new PromiseItem(amount, "false"));
        // The selection is serialized with Gson and reparsed as an org.json object, which is the
        // body type the client's create call takes.
        JSONObject body = new JSONObject(new Gson().toJson(new PromiseSelection("OTHER", items)));
        // Loading is set by hand, as the screen does before sending; the callback is expected to
        // clear it, which the success test checks.
        viewModel.isLoading().setValue(true);
        viewModel.getBrilaNixNetworkClient().createPaymentPromises(new PaymentArrangementCallback(viewModel),
                transientReference, body);
    }

    @Test
    public void arrangementIsCreatedOnTheAccount() throws Exception {
        confirm("TR-2001", "50.00");
        GatewayTestSupport.await(() -> viewModel.isSuccess().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.isSuccess().getValue());
        assertEquals(Boolean.FALSE, viewModel.isLoading().getValue());
        // Reads the gateway's own record of the account: the newest promise is last in its array
        // and must carry the amount sent.
        JsonArray promises = server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-2001")
                .getAsJsonArray("promises");
        assertEquals("50.00", promises.get(promises.size() - 1).getAsJsonObject().get("promiseAmt").getAsString());
    }

    @Test
    public void foreignAccountPostsTheGatewayCode() throws Exception {
        confirm("TR-1001", "50.00");
        // The refusal arrives as an error value rather than a success flag, so the wait is on the
        // error LiveData.
        GatewayTestSupport.await(() -> viewModel.getErrorMessageResId().getValue() != null);
        assertEquals(Integer.valueOf(40008), viewModel.getErrorMessageResId().getValue());
        // The gateway code is posted while the show-error flag stays false.
        assertEquals(Boolean.FALSE, viewModel.getShowError().getValue());
    }
}
