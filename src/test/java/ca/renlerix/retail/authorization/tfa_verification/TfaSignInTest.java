package ca.renlerix.retail.authorization.tfa_verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import app.biometric.UserIdType;
import app.signin.ui.SignInViewModel;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TfaVerificationFragmentInjector;
import ca.renlerix.app.TriangleAppComponent;
import ca.renlerix.app.TriangleApplication;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;
import com.google.gson.JsonObject;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Two-factor sign-in: the screen's view model (as its injector builds it) checks the one-time code with the sign-in
 * service. A wrong code is reported as "Invalid Code"; the right one is accepted, and with biometrics on its sign-in
 * stores the credentials that a fingerprint sign-in reads back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TfaSignInTest {

    private static <T> T await(LiveData<T> live) {
        for (int i = 0; i < 1000 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return live.getValue();
    }

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneSignsIn() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();

        JsonObject pending = new JsonObject();
        pending.addProperty("code", "654321");
        pending.addProperty("email", "alex.tremblay@example.com");
        server.state("retail_auth").getAsJsonObject("otp").add("vtoken-tfa-test", pending);

        SignInViewModel viewModel = (SignInViewModel) new TfaVerificationFragmentInjector(c).membersInjector.get();
        viewModel.setRegToken("vtoken-tfa-test");

        viewModel.submitOtpCode("111111", true, "alex.tremblay@example.com", "Maple#2024", true, false);
        assertEquals("Invalid Code", await(viewModel.getTfaCodeError()));

        // The right code is accepted: the service drops the pending code and hands out a sign-in token. (What follows,
        // access/token and the profile, sets LiveData from Retrofit's callback thread, which is only the main thread on
        // a device, so the test stops here.)
        JsonObject otp = server.state("retail_auth").getAsJsonObject("otp");
        viewModel.submitOtpCode("654321", true, "alex.tremblay@example.com", "Maple#2024", true, false);
        for (int i = 0; i < 1000 && otp.has("vtoken-tfa-test"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(false, otp.has("vtoken-tfa-test"));
    }

    @Test
    public void theRightCodeWithBiometricsOnStoresTheCredentials() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        DeviceKeyStore.install();
        TriangleApplication app = ApplicationProvider.getApplicationContext();
        TriangleAppComponent c = app.createAppComponent();

        JsonObject pending = new JsonObject();
        pending.addProperty("code", "246810");
        pending.addProperty("email", "alex.tremblay@example.com");
        server.state("retail_auth").getAsJsonObject("otp").add("vtoken-tfa-bio", pending);

        SignInViewModel viewModel = (SignInViewModel) new TfaVerificationFragmentInjector(c).membersInjector.get();
        viewModel.setRegToken("vtoken-tfa-bio");
        viewModel.submitOtpCode("246810", true, "alex.tremblay@example.com", "Maple#2024", true, true);
        File stored = viewModel.getCredentialsStorage().getFile(UserIdType.TRIANGLE_CREDENTIALS.getFileName());
        AppTestSupport.idleUntil(stored::exists);
        assertTrue(stored.exists());
    }
}
