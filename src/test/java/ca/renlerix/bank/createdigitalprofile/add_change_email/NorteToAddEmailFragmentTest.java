/*
 * Runs the add e-mail screen from the app's nav graph under Robolectric and checks what it hands
 * to the next step. A test gateway is started and an enrolment is opened on it first. The screen
 * then opens with a profile bundle built from that enrolment and a login bundle that has no e-mail
 * yet. The same address is typed into both fields and next is clicked. The test waits for the
 * review destination and reads the login bundle that destination received.
 */
package ca.renlerix.bank.createdigitalprofile.add_change_email;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.NorteToAddEmailInjectorFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The digital profile's add e-mail step: the e-mail, typed twice, is recorded for the enrolment, then the review step opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToAddEmailFragmentTest {

    @Test
    public void nextCapturesTheEmailThenOpensTheReview() throws Exception {
        GatewayTestSupport.start();
        // Only NorteToAddEmailFragment gets an injector here; any other fragment the graph shows
        // is left uninjected.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> screen -> {
            if (screen instanceof NorteToAddEmailFragment) {
                new NorteToAddEmailInjectorFactory(c).create(screen).inject(screen);
            }
        });
        // The enrolment that the first step opens
        String[] enrolment = GatewayTestSupport.openEnrolment(host.component);

        Bundle args = new Bundle();
        // The two strings from openEnrolment fill the profile bundle's first two parameters, which
        // ties the screen to the enrolment just opened.
        args.putParcelable("norteToBundleInfo", new NorteToBundleData(enrolment[0], enrolment[1], null, null, "OMX", null, "en", "ON"));
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData(null, "mia.new", "Maple#2024", host.getString(R.string.text_no), false));
        // The graph starts right at the e-mail step's destination, with both bundles as its
        // arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.ctbNorteToChangeEmailFragmentAction, args);
        NavController nav = navHost.getNavController();
        // Idling lets the start navigation finish, so the primary navigation fragment is the add
        // e-mail screen by the time it is cast.
        shadowOf(Looper.getMainLooper()).idle();
        NorteToAddEmailFragment screen =
                (NorteToAddEmailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.binding.emailLayout.editText.setText("mia.new@example.com");
        screen.binding.confirmEmailLayout.editText.setText("mia.new@example.com");
        screen.binding.includePassword.nextButton.performClick();
        // The click does not navigate at once, so idleUntil keeps idling the looper until the
        // review destination is current.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.ctg_norteToReviewAccountFrag_action);

        assertEquals(R.id.ctg_norteToReviewAccountFrag_action, nav.getCurrentDestination().getId());
        // The review destination's arguments hold the login bundle under the same key. It now has
        // the typed address, and the user name given at the start is unchanged.
        NorteToCreateLoginBundleData next = nav.getCurrentBackStackEntry().getArguments().getParcelable("norteToCreateLoginBundleInfo");
        assertEquals("mia.new@example.com", next.getEmailAddress());
        assertEquals("mia.new", next.getUserName());
    }
}
