/*
 * Makes the device report fingerprint hardware, one enrolled fingerprint and a secure lock screen,
 * then signs in once with the biometrics switch on so the credentials are written to storage. A
 * second host and sign-in screen find those credentials and show the biometric prompt. The test
 * fails that prompt with a lockout, answers the device-credential request that follows with
 * success, and checks that the stored account signs in and the host finishes. The stored file and
 * keys carry over from the first screen to the second through the shared process state.
 */
package ca.renlerix.retail.authorization.signin.trianglelogin;

import static ca.renlerix.testing.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.biometrics.BiometricPrompt;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * A fingerprint lockout on the sign-in screen falls back to the device credential screen (request 321); once the
 * device PIN is confirmed, the stored credentials are read (LoyaltySignInCallback) and sign the member in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BiometricLockoutSignInTest {

    @Test
    public void lockoutFallsBackToTheDevicePinWhichSignsInWithTheStoredCredentials() throws Exception {
        // Installed first, before any credentials are stored or read.
        DeviceKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        // The fingerprint feature, detected hardware and one enrolled print are set together; the
        // second screen's prompt is expected only with all three.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // A secure lock screen gives the lockout fallback a device credential to confirm.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);

        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new SignInInjectorFactory(component).create(instance).inject(instance));
        SignInFragment first = AppTestSupport.show(host, signInScreen());
        first.loginFormBinding.secondInputField.setText("alex.tremblay@example.com");
        first.loginFormBinding.inputField.setText("Maple#2024");
        // With the switch on, the first sign-in stores the credentials for later biometric use.
        first.loginFormBinding.toggleSwitch.setChecked(true);
        first.loginFormBinding.button.performClick();
        // 0 is the sign-in result these tests treat as success.
        assertEquals(Integer.valueOf(0), await(first.getViewModel().getSignInResultLive()));
        File stored = first.getViewModel().getCredentialsStorage().getFile(UserIdType.TRIANGLE_CREDENTIALS.getFileName());
        // The file appears after the result is posted, so the test waits for it before starting
        // the second screen.
        AppTestSupport.idleUntil(stored::exists);

        // A new host and screen play the part of the member's next visit.
        AppTestSupport.Host next = AppTestSupport.startHost(
                component -> instance -> new SignInInjectorFactory(component).create(instance).inject(instance));
        SignInFragment second = AppTestSupport.show(next, signInScreen());
        // The biometric fragment is expected because stored credentials now exist.
        assertNotNull(second.getBiometricFragment());
        // Fails the current prompt session with the lockout error, the case that leads to the
        // device-credential screen.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts");
        shadowOf(Looper.getMainLooper()).idle();

        // The fallback is an activity started for a result with the confirm device credential
        // action.
        ShadowActivity.IntentForResult pin = shadowOf(next).getNextStartedActivityForResult();
        assertEquals("android.app.action.CONFIRM_DEVICE_CREDENTIAL", pin.intent.getAction());
        // Answers that request with RESULT_OK, as if the PIN was confirmed; the screen then reads
        // the stored credentials and signs in.
        shadowOf(next).receiveResult(pin.intent, Activity.RESULT_OK, null);
        assertEquals(Integer.valueOf(0), await(second.getViewModel().getSignInResultLive()));
        assertEquals("alex.tremblay@example.com", second.getViewModel().getAccountRepository().getAccount().getEmail());
        // On success the screen finishes its host.
        assertTrue(next.isFinishing());
    }

    /**
     * Each screen gets an empty arguments bundle before it is shown.
     */
    private static SignInFragment signInScreen() {
        SignInFragment fragment = new SignInFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
