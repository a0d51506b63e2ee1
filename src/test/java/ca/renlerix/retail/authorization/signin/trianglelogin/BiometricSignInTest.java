package ca.renlerix.retail.authorization.signin.trianglelogin;

import static ca.renlerix.testing.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.biometric.UserIdType;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.SignInInjectorFactory;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Biometric sign-in: a sign-in with the biometrics switch on stores the credentials; the next sign-in screen offers
 * the fingerprint prompt, and a recognized fingerprint signs in with the stored credentials.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BiometricSignInTest {

    @Test
    public void biometricsSwitchStoresTheCredentialsAndTheFingerprintSignsInNextTime() throws Exception {
        DeviceKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);

        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new SignInInjectorFactory(component).create(instance).inject(instance));
        SignInFragment first = AppTestSupport.show(host, signInScreen());
        assertNull(first.getBiometricFragment());
        first.loginFormBinding.secondInputField.setText("alex.tremblay@example.com");
        first.loginFormBinding.inputField.setText("Maple#2024");
        first.loginFormBinding.toggleSwitch.setChecked(true);
        first.loginFormBinding.button.performClick();
        assertEquals(Integer.valueOf(0), await(first.getViewModel().getSignInResultLive()));
        File stored = first.getViewModel().getCredentialsStorage().getFile(UserIdType.TRIANGLE_CREDENTIALS.getFileName());
        AppTestSupport.idleUntil(stored::exists);
        assertTrue(stored.exists());

        AppTestSupport.Host next = AppTestSupport.startHost(
                component -> instance -> new SignInInjectorFactory(component).create(instance).inject(instance));
        SignInFragment second = AppTestSupport.show(next, signInScreen());
        assertNotNull(second.getBiometricFragment());
        assertTrue(second.loginFormBinding.toggleSwitch.isChecked());
        assertEquals("", second.loginFormBinding.inputField.getText().toString());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(0), await(second.getViewModel().getSignInResultLive()));
        assertEquals("alex.tremblay@example.com", second.getViewModel().getAccountRepository().getAccount().getEmail());
        assertTrue(next.isFinishing());
    }

    private static SignInFragment signInScreen() {
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
