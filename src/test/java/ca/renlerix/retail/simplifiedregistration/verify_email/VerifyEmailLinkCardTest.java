/*
 * Uses the same set-up as the join case of the verify-email test, but the create-ID action carries
 * the link-card origin. The code from the Gigya log is typed and submitted, and the confirmation
 * pause is allowed to pass. The graph has then moved on to the link-card step instead of the
 * profile step. Only the origin and the e-mail differ from the join case.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import static org.junit.Assert.assertEquals;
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

/** Someone registering to link a rewards card goes on from the verified e-mail to the link-card step. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class VerifyEmailLinkCardTest {

    @After
    public void signOut() {
        // Logging out after the test keeps the finalised session from carrying into other tests.
        Gigya.getInstance(Account2.class).logout();
    }

    @Test
    public void aVerifiedEmailOpensTheLinkCardStep() throws Exception {
        String regToken = SignInSdkSupport.registerPending("link.card@example.com", "New#Pass2024");
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new VerifyEmailFragmentInjectorFactory(component).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        // The LinkRewardsCard origin is what this test expects to steer the flow to the link-card
        // step.
        nav.navigate(new ActionCreateIdToVerifyEmail("link.card@example.com", regToken, "LinkRewardsCard"));
        VerifyEmailFragment fragment = new VerifyEmailFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);
        // Waiting for the verification token makes sure the code has been logged before the
        // search.
        AppTestSupport.idleUntil(() -> fragment.getViewModel().getVerificationToken() != null);
        String code = null;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Gigya");
        // The forward loop keeps the last match and strips the 18-character prefix; if no line
        // matches, code stays null.
        for (ShadowLog.LogItem log : logs) {
            if (log.msg.startsWith("verification code ")) code = log.msg.substring(18);
        }

        OtpWidget otp = fragment.requireView().findViewById(R.id.otp_widget);
        for (int i = 0; i < 6; i++) otp.getOtpFields()[i].setText(code.substring(i, i + 1));
        fragment.requireView().findViewById(R.id.submit_button).performClick();
        // A loading value being set shows that the submit was handled before time is advanced.
        AppTestSupport.idleUntil(() -> fragment.getViewModel().isLoading().getValue() != null);
        // Four seconds of looper time passes the confirmation pause, so the delayed navigation
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        // The link-card step receives both the origin and the e-mail in its arguments.
        assertEquals(R.id.action_id_6e, nav.getCurrentDestination().getId());
        assertEquals("LinkRewardsCard", nav.getCurrentBackStackEntry().getArguments().getString("origin"));
        assertEquals("link.card@example.com", nav.getCurrentBackStackEntry().getArguments().getString("email"));
    }
}
