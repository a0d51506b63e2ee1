/*
 * Drives the PIN-change screen against an in-process gateway through three wrong current-PIN
 * attempts, then checks the lock and the sign-out. The test starts the replacement server, seeds
 * an account, signs in and steps up. It then mounts ChangePinFragment through the nav graph, and
 * only that fragment is injected. The helper submit fills the three fields and clicks save, then
 * polls the server state under its lock until the miss counter reaches the expected count, so each
 * attempt is settled on the gateway before the next one. After the third miss the test checks the
 * locked dialog and the stored PIN, and that OK starts the bank sign-in with no current user left.
 */
package ca.renlerix.bank.employment_info.pin_change;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.ChangePinFragmentInjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import com.ca.mas.foundation.MASUser;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import replacementserver.ReplacementServer;

/** PIN change with a wrong current PIN: the field says so; the third wrong one locks, and the lock dialog's OK signs out to the bank sign-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ChangePinLockedTest {

    @Test
    public void theThirdWrongPinLocksAndOkaySignsOut() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        CardholderTestSupport.seed(server, "lou.pin", "TR-7411");
        GatewayTestSupport.signIn("lou.pin", "Cedar#2024");
        // The account must be seeded before sign-in and step-up, because both act on that user's
        // gateway record.
        CardholderTestSupport.stepUp(server, "lou.pin");

        // Only ChangePinFragment is injected here; any other fragment the host creates is left
        // alone.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> instance -> {
            if (instance instanceof ChangePinFragment) {
                new ChangePinFragmentInjectorFactory(c).create(instance).inject(instance);
            }
        });
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7411");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.a_account_overview_to_change_pin_cli, args);
        // Idling the main looper runs the pending navigation, so the primary navigation fragment
        // exists for the cast below.
        shadowOf(Looper.getMainLooper()).idle();
        ChangePinFragment screen = (ChangePinFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Waits until the screen holds a non-empty PIN certificate, so the first submit comes
        // after the screen's own set-up call has returned.
        AppTestSupport.idleUntil(() -> !screen.getPinCertificate().isEmpty());

        submit(server, screen, "7264", 1);
        // After the first miss only the field error is expected, not the lock dialog.
        AppTestSupport.idleUntil(() -> screen.binding.contentSection.firstInputError.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.binding.contentSection.firstInputError.getVisibility());
        // Each attempt uses a different wrong PIN, and the waited-for miss count rises to 2 and
        // then 3.
        submit(server, screen, "7265", 2);
        submit(server, screen, "7266", 3);
        AppTestSupport.idleUntil(() -> screen.accountLockedDialog.isShowing());
        assertTrue(screen.accountLockedDialog.isShowing());
        // Reads the PIN straight from the server record: the seeded value is unchanged, so none of
        // the three attempts changed it.
        assertEquals("4821", CardholderTestSupport.account(server, "TR-7411").get("pin").getAsString());

        screen.accountLockedDialog.okButton.performClick();
        // Sign-out finishes asynchronously, so this loop idles the looper up to 1500 times, 20 ms
        // apart (about 30 s), until the host records a started activity; if none starts, next
        // stays null and the next assertion throws.
        ShadowActivity.IntentForResult next = null;
        for (int i = 0; i < 1500 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(host).getNextStartedActivityForResult();
        }
        assertEquals(AuthorizationActivity.class.getName(), next.intent.getComponent().getClassName());
        assertTrue(next.intent.getBooleanExtra("isBankLogin", false));
        // Signing out through the dialog also cleared the current MAS user.
        assertNull(MASUser.getCurrentUser());
    }

    /** The current PIN, then the new one twice, then save; waits until the gateway has counted the wrong PIN. */
    private static void submit(ReplacementServer server, ChangePinFragment screen, String oldPin, int misses) throws Exception {
        // The second and third fields always carry the same new PIN, so only the current PIN can
        // be wrong.
        screen.binding.contentSection.firstInput.setText(oldPin);
        screen.binding.contentSection.secondInput.setText("5937");
        screen.binding.contentSection.thirdInput.setText("5937");
        screen.binding.contentSection.submitButton.performClick();
        // The server thread changes the account JSON, so it is read under server.state's lock.
        // Waiting for the exact count ties each call to exactly one recorded attempt.
        AppTestSupport.idleUntil(() -> {
            synchronized (server.state) {
                JsonObject account = CardholderTestSupport.account(server, "TR-7411");
                return account.has("pinMisses") && account.get("pinMisses").getAsInt() == misses;
            }
        });
    }
}
