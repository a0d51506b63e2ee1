package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.auth.callbacks.GatewayTestSupport;
import app.biometric.UserIdType;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.ca.mas.foundation.MASUser;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

import replacementserver.ReplacementServer;

/**
 * Bank biometric sign-in: a sign-in with "use biometrics" on stores the bank credentials; on the next bank sign-in
 * screen a recognized fingerprint signs that user in with them and the screen closes for the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankBiometricSignInTest {

    @Test
    public void theFingerprintSignsInWithTheStoredBankCredentials() throws Exception {
        DeviceKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "remy.bio", "TR-7501");

        AppTestSupport.Host first = AppTestSupport.startHost(c -> c.createInjectorMap());
        BankSignInFragment screen = signInScreen(first);
        screen.binding.inputText.setText("remy.bio");
        screen.binding.passwordField.getEditText().setText("Birch#2024");
        screen.binding.rememberSwitch.setChecked(true);
        screen.binding.submitButton.performClick();
        File stored = screen.getViewModel().bankRepository.getFile(UserIdType.BANK_CREDENTIALS.getFileName());
        AppTestSupport.idleUntil(() -> first.isFinishing() && stored.exists());
        assertTrue(stored.exists());

        AppTestSupport.Host next = AppTestSupport.startHost(c -> c.createInjectorMap());
        BankSignInFragment second = signInScreen(next);
        AppTestSupport.idleUntil(() -> second.biometricFragment != null && MASUser.getCurrentUser() == null);
        assertTrue(second.binding.rememberSwitch.isChecked());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        AppTestSupport.idleUntil(next::isFinishing);

        assertTrue(next.isFinishing());
        assertEquals("DASHBOARD", shadowOf(next).getResultIntent().getType());
        assertEquals("remy.bio", MASUser.getCurrentUser().getUserName());
        second.getViewModel().logOut();
        AppTestSupport.idleUntil(() -> MASUser.getCurrentUser() == null);
    }

    /** The bank sign-in, the start of the login graph the authorization screen hosts. */
    private static BankSignInFragment signInScreen(AppTestSupport.Host host) {
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login, R.id.mcpartner_login_start, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (BankSignInFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
