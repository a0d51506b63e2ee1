/*
 * Skips the card screen by doing its part directly against the gateway. It opens an enrolment and
 * validates the seeded card, with its number and CVC encrypted under the server's
 * pinTransportCertificate. It then starts the sign-in graph at the PIN destination with those
 * values in a NorteToBundleData argument. A right PIN moves to the create-login destination. Back
 * returns to the PIN destination, which must wait for a second submit before moving on. The seeded
 * account and card are removed after the test.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_two;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.callbacks.ResultCallback;
import app.crypto.RsaCrypto;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** Back from the create-login step shows the PIN step again, which waits for a new PIN instead of moving on by itself. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToPinStepBackFromLoginTest {
    private JsonObject card;

    @After
    public void removeCard() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        synchronized (server.state) {
            // Removes the account copy added under TR-3231 together with the card copy.
            server.state("bank").getAsJsonObject("accounts").remove("TR-3231");
            server.state("bank").getAsJsonArray("unenrolledCards").remove(card);
        }
    }

    @Test
    public void backFromCreateLoginStaysOnThePinStep() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // Read inside the lock and used afterwards for both the encryption and the start
        // arguments.
        String cert;
        synchronized (server.state) {
            JsonObject bank = server.state("bank");
            // A deep copy of TR-3001 with PIN "7395", stored under the card's reference.
            JsonObject account = bank.getAsJsonObject("accounts").getAsJsonObject("TR-3001").deepCopy();
            account.addProperty("pin", "7395");
            bank.getAsJsonObject("accounts").add("TR-3231", account);
            card = bank.getAsJsonArray("unenrolledCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", "TR-3231");
            card.addProperty("pan", "5454545454543231");
            card.addProperty("cvc", "456");
            bank.getAsJsonArray("unenrolledCards").add(card);
            cert = bank.get("pinTransportCertificate").getAsString();
        }
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        // The card step's part of the enrolment: an enrolment whose card is validated.
        String[] enrolment = GatewayTestSupport.openEnrolment(host.component);
        // Passed as a ResultCallback; await blocks until the request answers, so the graph starts
        // only after validation.
        GatewayTestSupport.Outcome validated = new GatewayTestSupport.Outcome();
        // Both enrolment values go to the request here and later into the bundle, tying the PIN
        // step to this validated enrolment.
        host.component.imageLoaderProvider.get().sendRequest("mobile/v1/enroll/validateCard", new JSONObject()
                .put("panCipherText", RsaCrypto.encrypt("5454545454543231", cert))
                .put("cvcCipherText", RsaCrypto.encrypt("456", cert)).toString(), enrolment[0], enrolment[1], (ResultCallback) validated);
        validated.await();

        Bundle args = new Bundle();
        // The bundle is built from the same enrolment values and certificate used for validation.
        args.putParcelable("norteToBundleInfo", new NorteToBundleData(enrolment[0], enrolment[1], cert, "5 4 5 4", "OMX", null, "EN", "ON"));
        // Starts straight at the PIN destination, not at the enrolment screen.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.action_id_3ec, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();
        submit((NorteToPinEntryFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment());
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment);

        host.getOnBackPressedDispatcher().onBackPressed();
        // One idle is enough here because the test expects Back to show the PIN step without a
        // request.
        shadowOf(Looper.getMainLooper()).idle();

        // The PIN step is still current after idling, so it did not submit again by itself.
        assertEquals(R.id.action_id_3ec, nav.getCurrentDestination().getId());
        // A new submit still moves on.
        submit((NorteToPinEntryFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment());
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment);
        assertEquals(R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment, nav.getCurrentDestination().getId());
    }

    /**
     * "7395" matches the PIN seeded on the copied account.
     */
    private static void submit(NorteToPinEntryFragment pin) {
        pin.binding.pinInput.editText.setText("7395");
        pin.binding.passwordInclude.submitButton.performClick();
    }
}
