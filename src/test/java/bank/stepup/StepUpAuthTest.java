/*
 * Runs the step-up code flow for a signed-in user against the replacement server. initiateStepUp
 * has the gateway send a code; then two codes are posted to the validate endpoint: a wrong one,
 * and the one the server stored in its outbox. Each stage waits for a different LiveData on the
 * view model to become non-null before asserting on it. The stages must therefore run in this
 * order, and the outbox must be read after the send.
 */
package bank.stepup;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.CtfsErrorCodeMapCallback;
import app.auth.callbacks.GatewayTestSupport;
import app.callbacks.CallbackFactory;

import auth.stepup.ForwardingCallback;
import auth.stepup.StepUpInitiator;

import net.dralafen.NetworkLiveData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** L2 step-up: the code is sent, a wrong one is refused as invalid (898), the right one validates. */
@RunWith(RobolectricTestRunner.class)
public class StepUpAuthTest {

    /** Submits a code the way SubmitClickListener does. */
    private static void submit(StepUpAuthViewModel viewModel, String code) throws Exception {
        // Combining the loading callback with ValidateCodeCallback keeps getLoading updated while
        // the validate callback sets either the error code or success.
        CallbackFactory.CompositeCallback callback = CallbackFactory.combine(
                CallbackFactory.loadingCallback(viewModel.getLoading()), new ValidateCodeCallback(viewModel));
        // The same forwarding instance fills both callback slots of CtfsErrorCodeMapCallback, so a
        // result from either slot reaches the combined callback.
        ForwardingCallback forwarding = new ForwardingCallback(callback);
        // The code is posted through the view model's own client to the validate endpoint, as the
        // only field of the JSON body.
        viewModel.l2StepUpNetworkClient.apiClient.sdk.post("/mobile/validateL2OTC", new JSONObject().put("code", code),
                new CtfsErrorCodeMapCallback(forwarding, forwarding));
    }

    @Test
    public void stepUpCodeIsSentThenValidated() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.signIn("sam.lee", "Birch#2024");
        Application app = ApplicationProvider.getApplicationContext();
        StepUpAuthViewModel viewModel = new StepUpAuthViewModel(new AnalyticsEventBus(), new NetworkLiveData(app),
                new StepUpInitiator(new ApiClient2(new RequestUtil())));

        viewModel.l2StepUpNetworkClient.initiateStepUp(CallbackFactory.combine(
                CallbackFactory.loadingCallback(viewModel.getLoading()), new ResendCodeCallback(viewModel)));
        // Below level 2 the gateway asks for the code (900) and sends it.
        GatewayTestSupport.await(() -> viewModel.getResendErrorCode().getValue() != null);
        assertEquals(Integer.valueOf(900), viewModel.getResendErrorCode().getValue());
        // The code the gateway sent is read back from the server's outbox under the user's name,
        // so the last submit uses the right code.
        String sent = server.state("bank").getAsJsonObject("outbox").get("sam.lee").getAsString();

        // A code that does not match the one sent, so validation gives error 898 rather than
        // success.
        submit(viewModel, "000000");
        GatewayTestSupport.await(() -> viewModel.getValidateErrorCode().getValue() != null);
        assertEquals(Integer.valueOf(898), viewModel.getValidateErrorCode().getValue());

        submit(viewModel, sent);
        GatewayTestSupport.await(() -> viewModel.getValidateSuccess().getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.getValidateSuccess().getValue());
    }
}
