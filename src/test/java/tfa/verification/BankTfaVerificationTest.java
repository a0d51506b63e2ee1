/*
 * Signs in through GatewayTestSupport, posts to mobile/checkTMX and keeps the code the server
 * placed in the bank outbox for the user. It then builds a BankTfaVerificationViewModel by hand to
 * resend a code and to verify a wrong one. The results arrive in the codeSent and errorCode
 * LiveData, which the test polls with GatewayTestSupport.await.
 */
package tfa.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.api.RequestUtil;
import app.auth.callbacks.ApiClient2;
import app.auth.callbacks.GatewayTestSupport;
import app.auth.callbacks.GatewayTestSupport.Outcome;
import app.auth.session.TmxSessionManager;
import app.biometric.EncryptedFileStore;
import app.prefs.AppPreferences;

import net.dralafen.NetworkLiveData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import replacementserver.ReplacementServer;

/** Sign-in 2FA after 888: the device check sends a code, resend sends a new one, a wrong code is refused (889). */
@RunWith(RobolectricTestRunner.class)
public class BankTfaVerificationTest {

    @Test
    public void challengedSignInResendsAndRefusesWrongCode() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");
        Outcome check = new Outcome();
        new ApiClient2(new RequestUtil()).post(check, "mobile/checkTMX", new JSONObject());
        // Blocks until the post has answered, so the outbox read next already holds the first
        // code.
        check.await();
        String first = server.state("bank").getAsJsonObject("outbox").get("jane.doe").getAsString();

        Application app = ApplicationProvider.getApplicationContext();
        AppPreferences preferences = new AppPreferences(app);
        BankTfaVerificationViewModel viewModel = new BankTfaVerificationViewModel(new NetworkLiveData(app),
                new TmxSessionManager(null, new AnalyticsEventBus(), preferences, null), new AnalyticsEventBus(),
                new EncryptedFileStore(app), preferences);

        // Clearing codeSent makes the wait below end only on the resend's answer, not on an older
        // value.
        viewModel.codeSent.setValue(null);
        viewModel.resendCode();
        GatewayTestSupport.await(() -> viewModel.codeSent.getValue() != null);
        assertEquals(Boolean.TRUE, viewModel.codeSent.getValue());
        // A different outbox entry shows that a new code was sent, not the first one again.
        assertNotEquals(first, server.state("bank").getAsJsonObject("outbox").get("jane.doe").getAsString());

        viewModel.verifyCode("000000", "jane.doe", "Maple#2024", false, false);
        GatewayTestSupport.await(() -> viewModel.errorCode.getValue() != null);
        assertEquals(Integer.valueOf(889), viewModel.errorCode.getValue());
    }
}
