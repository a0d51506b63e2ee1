/*
 * Runs the whole round trip from the main activity. The main activity starts the authorization
 * activity for a result; the test builds that activity from the captured intent, signs in with the
 * biometrics switch on, and feeds the result back so the home dashboard shows. It then signs out
 * through the settings list's sign-out row and its confirmation dialog, so the main activity asks
 * for login again, and there a successful fingerprint prompt signs in with the stored credentials.
 * The helpers share state through the main and loginIntent fields: login records the intent that
 * home later hands back, so login must run before each home call.
 */
package ca.renlerix.retail.authorization.signin.trianglelogin;

import static ca.renlerix.testing.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.biometric.UserIdType;
import app.settings.items.SettingsItem;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.DeviceKeyStore;

import com.squareup.picasso.PicassoProvider;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import replacementserver.ReplacementServer;

/**
 * Biometric sign-in from the app's start: the login that the main screen starts, with the biometrics switch on, stores
 * the credentials; signed out from settings, the member's next login offers the fingerprint prompt, and a recognized
 * fingerprint signs in with the stored credentials and the main screen shows the home dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BiometricSignInTest {

    /**
     * Kept in a field so the cleanup after the test can clear its views even when an assertion
     * fails midway.
     */
    private TriangleMainActivity main;
    /**
     * The intent of the latest login request; home passes it back with the result so it matches
     * that request.
     */
    private Intent loginIntent;

    /**
     * Skips the cleanup when the main activity was never built.
     */
    @After
    public void closeScreens() {
        // The home's endless animations go with its views.
        if (main != null) ((ViewGroup) main.getWindow().getDecorView()).removeAllViews();
    }

    @Test
    public void biometricsSwitchStoresTheCredentialsAndTheFingerprintSignsInNextTime() throws Exception {
        ReplacementServer.shared();
        DeviceKeyStore.install();
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        AppTestSupport.giveInternet(app);
        Robolectric.setupContentProvider(PicassoProvider.class);

        // The first start's login (the main screen asks for it), with the biometrics switch on.
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        // Built with an empty intent; setup and the idle let it start the login request that
        // login() reads next.
        main = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AuthorizationActivity auth = login();
        SignInFragment first = (SignInFragment) MainActivityRoutesTest.current(auth);
        // No credentials are stored yet, so no biometric prompt is offered.
        assertNull(first.getBiometricFragment());
        first.loginFormBinding.secondInputField.setText("alex.tremblay@example.com");
        first.loginFormBinding.inputField.setText("Maple#2024");
        first.loginFormBinding.toggleSwitch.setChecked(true);
        first.loginFormBinding.button.performClick();
        assertEquals(Integer.valueOf(0), await(first.getViewModel().getSignInResultLive()));
        File stored = first.getViewModel().getCredentialsStorage().getFile(UserIdType.TRIANGLE_CREDENTIALS.getFileName());
        // The credential file is written after the result, so the test waits for it to exist.
        AppTestSupport.idleUntil(stored::exists);
        assertTrue(stored.exists());
        // Hands the login result back and waits for the home dashboard, whose header holds the
        // settings icon clicked below.
        home(auth);

        // Signed out from settings (the home header's settings icon), the member gets the login again.
        AppTestSupport.click(MainActivityRoutesTest.shown(main).requireView(), AppTestSupport.tagged("settingsButton"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(main) instanceof AccountSettingsFragment
                && MainActivityRoutesTest.shown(main).getView() != null);
        AccountSettingsFragment settings = (AccountSettingsFragment) MainActivityRoutesTest.shown(main);
        // One-element array so the polling lambda can report the row index out; -1 means not found
        // yet.
        int[] row = {-1};
        // The settings rows fill in asynchronously, so the adapter is polled until the sign-out
        // item appears; if it appears more than once, the last index wins.
        AppTestSupport.idleUntil(() -> {
            for (int i = 0; i < settings.settingsAdapter.getItemCount(); i++) {
                if (settings.settingsAdapter.itemAt(i) == SettingsItem.SIGN_OUT) row[0] = i;
            }
            return row[0] >= 0;
        });
        RecyclerView list = settings.binding.recyclerView;
        // The list is scrolled, then measured and laid out by hand at 480 by 800, so a view holder
        // is bound for that row before it is looked up.
        list.scrollToPosition(row[0]);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(row[0]).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the dialog's positive button lets the sign-out finish and the main activity
        // start the new login request.
        shadowOf(Looper.getMainLooper()).idle();

        // That login offers the fingerprint, which signs in with the stored credentials.
        AuthorizationActivity next = login();
        // The second login screen must offer the prompt, keep the switch on from the stored
        // choice, and leave the password field empty, since the credentials come from storage.
        SignInFragment second = (SignInFragment) MainActivityRoutesTest.current(next);
        assertNotNull(second.getBiometricFragment());
        assertTrue(second.loginFormBinding.toggleSwitch.isChecked());
        assertEquals("", second.loginFormBinding.inputField.getText().toString());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        shadowOf(Looper.getMainLooper()).idle();
        // 0 again means success, and the account is the one stored by the first login.
        assertEquals(Integer.valueOf(0), await(second.getViewModel().getSignInResultLive()));
        assertEquals("alex.tremblay@example.com", second.getViewModel().getAccountRepository().getAccount().getEmail());
        home(next);
        // The message argument prints the shown fragment if it is not the home dashboard.
        assertTrue(String.valueOf(MainActivityRoutesTest.shown(main)), MainActivityRoutesTest.shown(main) instanceof TriangleDashBoardHomeFragment);
    }

    /** Starts the login that the main screen asks for. */
    private AuthorizationActivity login() {
        // Takes the next activity main started for a result; its request code must be 11.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(11, login.requestCode);
        loginIntent = login.intent;
        // Builds the authorization activity from that exact intent, as the system would start it.
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class, login.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return auth;
    }

    /** The login finishes; its result goes back to the main screen, which shows the home dashboard. */
    private void home(AuthorizationActivity auth) throws Exception {
        // Waits until the authorization activity finishes itself after the sign-in.
        AppTestSupport.idleUntil(auth::isFinishing);
        assertTrue(auth.isFinishing());
        // Delivers the finished activity's result code and intent to main under the recorded login
        // intent.
        shadowOf(main).receiveResult(loginIntent, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // Waits for the home dashboard so the caller can check it or click in it.
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(main) instanceof TriangleDashBoardHomeFragment);
    }
}
