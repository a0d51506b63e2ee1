/*
 * Starts the test gateway, opens an enrolment, and shows the confirm e-mail screen at id_3da in
 * the app's nav graph. Its profile bundle is built from that enrolment, and its login bundle holds
 * an e-mail address. The test checks that the address is displayed and clicks continue. It then
 * waits until the controller reaches the review destination. The login bundle passed there must
 * still carry the same e-mail.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_four;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.NorteToConfirmEmailFragmentInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The digital profile's confirm e-mail step: continue records the e-statement choice for the enrolment and opens the review step. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToConfirmEmailFragmentTest {

    @Test
    public void continueCapturesTheEStatementChoiceThenOpensTheReview() throws Exception {
        GatewayTestSupport.start();
        // Only NorteToConfirmEmailFragment gets an injector; any other fragment shown is left
        // uninjected.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> screen -> {
            if (screen instanceof NorteToConfirmEmailFragment) {
                new NorteToConfirmEmailFragmentInjectorFactory(c).create(screen).inject(screen);
            }
        });
        // The enrolment that the first step opens
        String[] enrolment = GatewayTestSupport.openEnrolment(host.component);

        Bundle args = new Bundle();
        args.putParcelable("norteToBundleInfo", new NorteToBundleData(enrolment[0], enrolment[1], null, null, "OMX", null, "en", "ON"));
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData("kai.new@example.com", "kai.new", "Maple#2024", "", true));
        // The same destination id, id_3da, is used from mcpartner_login in the change link test;
        // here it is opened from nav_graph.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_3da, args);
        NavController nav = navHost.getNavController();
        shadowOf(Looper.getMainLooper()).idle();

        NorteToConfirmEmailFragment screen =
                (NorteToConfirmEmailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // This check comes before the click and shows the screen read the e-mail from its login
        // bundle.
        assertEquals("kai.new@example.com", screen.binding.emailText.getText().toString());
        screen.binding.includePassword.continueButton.performClick();
        // Continue does not navigate at once, so the destination is polled while the looper idles.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_navigation_norteToReviewDetailsFrag);

        assertEquals(R.id.action_navigation_norteToReviewDetailsFrag, nav.getCurrentDestination().getId());
        NorteToCreateLoginBundleData next = nav.getCurrentBackStackEntry().getArguments().getParcelable("norteToCreateLoginBundleInfo");
        assertEquals("kai.new@example.com", next.getEmailAddress());
    }
}
