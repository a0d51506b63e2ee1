/*
 * Tests the verify-email fragment in the registration graph, injected through its own factory and
 * reached by the create-ID action with the join origin. A pending registration supplies the
 * regToken. Once the view model holds a verification token, lastCode takes the newest code from
 * the Gigya log, and the test types it in and submits it. Finalising makes the SDK session valid.
 * After the confirmation pause, the graph is on the profile step with the e-mail and origin
 * carried over.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;

import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.VerifyEmailFragmentInjectorFactory;
import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;
import com.gigya.android.sdk.Gigya;
import createid.ActionCreateIdToVerifyEmail;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * Registration's e-mail check screen, as create ID opens it for someone joining the program: the code the sign-in
 * service e-mails, typed in, finalises the registration and, after the confirmation, goes on to the profile step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class VerifyEmailFragmentTest {

    /**
     * Scans the log from the end and returns the first match, which is the most recent code, with
     * its 18-character prefix removed; returns null when no code was logged.
     */
    private static String lastCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Gigya");
        for (int i = logs.size() - 1; i >= 0; i--) {
            if (logs.get(i).msg.startsWith("verification code ")) return logs.get(i).msg.substring(18);
        }
        return null;
    }

    @After
    public void signOut() {
        // Logging out stops the session created by finalising from leaking into other tests.
        Gigya.getInstance(Account2.class).logout();
    }

    @Test
    public void theMailedCodeOpensTheProfileStep() throws Exception {
        String regToken = SignInSdkSupport.registerPending("join.here@example.com", "New#Pass2024");
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new VerifyEmailFragmentInjectorFactory(component).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        nav.navigate(new ActionCreateIdToVerifyEmail("join.here@example.com", regToken, "JoinTriangleProgram"));
        VerifyEmailFragment fragment = new VerifyEmailFragment();
        // The hand-built fragment gets the back stack entry's arguments, so it sees the action's
        // e-mail, token and origin.
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);
        // The code is logged only after the send, so the test waits for the token before reading
        // the log.
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getVerificationToken() != null);
        String code = lastCode();

        OtpWidget otp = fragment.requireView().findViewById(R.id.otp_widget);
        // Each of the six OTP fields takes one digit of the code.
        for (int i = 0; i < 6; i++) otp.getOtpFields()[i].setText(code.substring(i, i + 1));
        fragment.requireView().findViewById(R.id.submit_button).performClick();
        AppTestSupport.idleUntil(() -> fragment.getViewModel().isLoading().getValue() != null);
        // At this point loading must be TRUE. The view model's UI state is used as the failure
        // message, to show the state the submit ended in.
        assertEquals(String.valueOf(fragment.getViewModel().getUiState().getValue()), Boolean.TRUE,
                fragment.getViewModel().isLoading().getValue());
        // A valid session proves that the registration was finalised with the regToken.
        assertTrue(Gigya.getInstance(Account2.class).getSession().isValid());

        // The "verified" note stays up for three seconds before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(R.id.action_id_6c, nav.getCurrentDestination().getId());
        assertEquals("join.here@example.com", nav.getCurrentBackStackEntry().getArguments().getString("email"));
        // The profile step receives both the e-mail and the join origin.
        assertEquals("JoinTriangleProgram", nav.getCurrentBackStackEntry().getArguments().getString("origin"));
    }
}
