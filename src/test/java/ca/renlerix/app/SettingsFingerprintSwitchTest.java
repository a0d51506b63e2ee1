/*
 * Makes the device report fingerprint hardware with one enrolled fingerprint and writes encrypted
 * credentials before opening settings, so the biometrics switch starts checked. The switch is then
 * turned off twice. The first dialog is answered "no", and the switch and stored file must stay.
 * The second is answered "yes", and the credentials file must be deleted. restore closes the
 * settings screen and resets the static login status.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import app.biometric.EncryptedFileStore;
import app.biometric.UserIdType;
import app.settings.items.UseFingerprintSwitcherItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import product.ProductCode;

/**
 * Account settings' biometrics switch (the home header's settings icon), shown on a device with an enrolled fingerprint: turning it off
 * while a sign-in is stored asks first; "no" turns the switch back on, "yes" forgets the stored sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsFingerprintSwitchTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;

    @After
    public void restore() {
        if (screen != null) screen.close();
        DateFormatUtils.loginStatus = loginStatus;
    }

    /**
     * Clicking the checked switch asks to turn it off; idling the main looper lets the dialog show
     * before it is read as the latest dialog.
     */
    private static AlertDialog turnOff(CompoundButton toggle) {
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void turningBiometricsOffAsksFirstAndYesForgetsTheStoredSignIn() throws Exception {
        // Installed before EncryptedFileStore is created and writes the credentials.
        DeviceKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        // One enrolled fingerprint, with hardware detected and the system feature set above, is
        // what the switch is checked against.
        fingerprints.setDefaultFingerprints(1);
        EncryptedFileStore store = new EncryptedFileStore(app);
        store.writeCredentials("bio.member@example.com".getBytes(StandardCharsets.UTF_8),
                "Maple#2024".getBytes(StandardCharsets.UTF_8), true, UserIdType.TRIANGLE_CREDENTIALS);
        // The file for the TRIANGLE_CREDENTIALS type; whether it exists is how the test tells if
        // the stored sign-in was forgotten.
        File stored = store.getFile(UserIdType.TRIANGLE_CREDENTIALS.getFileName());

        screen = new SettingsRows(true);
        // Waits for the view model's emailOptIn flag before the switch row is looked up.
        AppTestSupport.idleUntil(() -> screen.settings.getViewModel().emailOptIn);
        CompoundButton toggle = screen.row(row -> row instanceof UseFingerprintSwitcherItem).itemView.findViewById(R.id.materialSwitch);
        assertTrue(toggle.isChecked());

        turnOff(toggle).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "No" must turn the switch back on and leave the credentials file in place.
        assertTrue(toggle.isChecked());
        assertTrue(stored.exists());

        turnOff(toggle).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The file may be removed after the click returns, so this polls until it is gone.
        AppTestSupport.idleUntil(() -> !stored.exists());
        assertFalse(stored.exists());
    }
}
