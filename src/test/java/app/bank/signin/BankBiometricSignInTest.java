/*
 * Runs two bank sign-in screens in turn on a device made to report fingerprint hardware with one
 * enrolled fingerprint. The first screen has the remember switch on and must write the stored
 * bank-credentials file before its activity finishes. The second must show the biometric prompt
 * with no user signed in. A successful prompt must then finish it with a DASHBOARD result and the
 * seeded user signed in.
 */
package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import androidx.test.core.app.ApplicationProvider;

import app.auth.callbacks.GatewayTestSupport;
import app.biometric.UserIdType;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.ca.mas.foundation.MASUser;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import replacementserver.ReplacementServer;

/**
 * Bank biometric sign-in, on the bank sign-in that the landing's "Sign in to Mastercard" starts: a sign-in with "use
 * biometrics" on stores the bank credentials; on the next bank sign-in screen a recognized fingerprint signs that user in with them and the screen closes for the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankBiometricSignInTest {

    @After
    public void closeScreens() {
        EnrolNowTest.close();
    }

    @Test
    public void theFingerprintSignsInWithTheStoredBankCredentials() throws Exception {
        DeviceKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        // Both the package feature and the shadow fingerprint manager are set, so the device
        // reports hardware and one enrolled fingerprint.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ReplacementServer server = GatewayTestSupport.start();
        // A cardholder of this test's own keeps its user and account apart from those of other
        // tests on the shared gateway.
        GatewayTestSupport.seedCardholder(server, "remy.bio", "TR-7501");

        AuthorizationActivity first = EnrolNowTest.bankSignIn();
        BankSignInFragment screen = (BankSignInFragment) EnrolNowTest.shown(first);
        screen.binding.inputText.setText("remy.bio");
        screen.binding.passwordField.getEditText().setText("Birch#2024");
        screen.binding.rememberSwitch.setChecked(true);
        screen.binding.submitButton.performClick();
        // Only a path is taken here; the wait below polls whether the file exists.
        File stored = screen.getViewModel().bankRepository.getFile(UserIdType.BANK_CREDENTIALS.getFileName());
        // The wait ends only when both conditions hold, so the second screen opens after the first
        // has closed and the credentials are on disk.
        AppTestSupport.idleUntil(() -> first.isFinishing() && stored.exists());
        assertTrue(stored.exists());

        AuthorizationActivity next = EnrolNowTest.bankSignIn();
        BankSignInFragment second = (BankSignInFragment) EnrolNowTest.shown(next);
        // The fingerprint is answered only once the prompt fragment is up and no gateway user is
        // left signed in. That way the user-name check below can pass only through the biometric
        // sign-in.
        AppTestSupport.idleUntil(() -> second.biometricFragment != null && MASUser.getCurrentUser() == null);
        assertTrue(second.binding.rememberSwitch.isChecked());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppTestSupport.idleUntil(next::isFinishing);

        assertTrue(next.isFinishing());
        assertEquals("DASHBOARD", shadowOf(next).getResultIntent().getType());
        assertEquals("remy.bio", MASUser.getCurrentUser().getUserName());
        // Logs out and waits until no user is left, so the tests that follow begin signed out.
        second.getViewModel().logOut();
        AppTestSupport.idleUntil(() -> MASUser.getCurrentUser() == null);
    }
}
