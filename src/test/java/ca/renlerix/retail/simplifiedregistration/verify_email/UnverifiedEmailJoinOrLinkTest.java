/*
 * Mounts the e-mail verification graph by hand in the host's content container, with the regToken,
 * e-mail and origin that the sign-in hands over for an unverified e-mail. Once the view model
 * holds a verification token, the code is read back from the log lines tagged Gigya. It is typed
 * one digit per OTP field and submitted. The graph then reaches join or link, whose link choice
 * navigates to the link-card step.
 */
package ca.renlerix.retail.simplifiedregistration.verify_email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import app.gigya.Account2;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget;
import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment;
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.testing.SignInSdkSupport;
import com.gigya.android.sdk.Gigya;

import dagger.android.AndroidInjector;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A member who signs in with an unverified e-mail gets the e-mail verification graph: the verified e-mail goes on to
 * join or link (action_id_6d), whose link choice opens the link-card step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class UnverifiedEmailJoinOrLinkTest {

    @After
    public void signOut() {
        Gigya.getInstance(Account2.class).logout();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theVerifiedEmailGoesOnToJoinOrLink() throws Exception {
        String regToken = SignInSdkSupport.registerPending("una.verified@example.com", "New#Pass2024");
        // The unchecked cast of the injector map is why the method suppresses warnings; the map
        // covers every fragment this flow reaches.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        // As the sign-in's UnverifiedEmailNavigator opens it.
        Bundle args = new Bundle();
        args.putString("regToken", regToken);
        args.putString("email", "una.verified@example.com");
        args.putString("origin", "UnverifiedEmail");
        FrameLayout container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        // The start destination is overridden before setGraph, so the graph opens on the
        // verification screen and receives these arguments as its start arguments.
        NavGraph graph = nav.getNavInflater().inflate(R.xml.navigation_email_verification);
        graph.setStartDestination(R.id.loyalty_navigation_email_verification);
        nav.setGraph(graph, args);
        shadowOf(Looper.getMainLooper()).idle();
        VerifyEmailFragment verify = (VerifyEmailFragment) AppTestSupport.shown(host, container);
        // The token appearing means the code has been sent and logged, so the log can now be
        // searched.
        AppTestSupport.idleUntil(() -> verify.getViewModel().getVerificationToken() != null);
        String code = null;
        // The loop keeps the last matching line, so if several sends happened, the newest code
        // wins. substring(18) drops the "verification code " prefix, which is 18 characters long.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Gigya")) {
            if (log.msg.startsWith("verification code ")) code = log.msg.substring(18);
        }
        OtpWidget otp = verify.requireView().findViewById(R.id.otp_widget);
        // One character goes into each of the six fields. If no line matched, code stays null and
        // substring throws here.
        for (int i = 0; i < 6; i++) otp.getOtpFields()[i].setText(code.substring(i, i + 1));
        verify.requireView().findViewById(R.id.submit_button).performClick();
        // The test waits for both the fragment and its view, because the click below looks the
        // button up in that view.
        AppTestSupport.framesUntil(() -> AppTestSupport.shown(host, container) instanceof CtcWelreVexFragment
                && AppTestSupport.shown(host, container).getView() != null);
        assertEquals(R.id.action_id_6d, nav.getCurrentDestination().getId());

        AppTestSupport.shown(host, container).requireView().findViewById(R.id.join_or_link_link).performClick();
        // Advancing the looper clock by 100 ms also runs work posted with a short delay, before
        // the destination is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(R.id.action_registerLinkRewardCard, nav.getCurrentDestination().getId());
        assertTrue(AppTestSupport.shown(host, container) instanceof LinkCardFragment);
    }
}
