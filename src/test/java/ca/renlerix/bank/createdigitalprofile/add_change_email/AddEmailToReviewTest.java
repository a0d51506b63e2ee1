/*
 * Starts the gateway and opens an enrolment through GatewayTestSupport.openEnrolment, then passes
 * its two ids in the profile bundle so the add e-mail step in mcpartner_login can save against
 * that enrolment. After typing matching addresses and pressing next, the test waits for the review
 * step and its view to be shown. It then checks the destination and the e-mail and user name in
 * that step's create-login bundle. current reads the primary navigation fragment.
 */
package ca.renlerix.bank.createdigitalprofile.add_change_email;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;
import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** In the bank sign-in graph (mcpartner_login), the add e-mail step's submit opens the review step with the saved e-mail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddEmailToReviewTest {

    @Test
    public void savedEmailOpensTheReviewStep() throws Exception {
        GatewayTestSupport.start();
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        // The enrolment that the first step opens
        String[] enrolment = GatewayTestSupport.openEnrolment(host.component);

        Bundle args = new Bundle();
        args.putParcelable("norteToBundleInfo", new NorteToBundleData(enrolment[0], enrolment[1], null, "5454545454541111", "M1M1M1", null, "EN", "ON"));
        args.putParcelable("norteToCreateLoginBundleInfo",
                new NorteToCreateLoginBundleData(null, "rae.review", "Maple#2024", host.getString(R.string.text_no), false));
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.navigation.mcpartner_login,
                R.id.ctbNorteToChangeEmailFragmentAction, args);
        // The wait needs both the fragment type and a created view, since the binding is read
        // next.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof NorteToAddEmailFragment && current(navHost).getView() != null);
        NorteToAddEmailFragment screen = (NorteToAddEmailFragment) current(navHost);

        screen.binding.emailLayout.editText.setText("rae.review@example.com");
        screen.binding.confirmEmailLayout.editText.setText("rae.review@example.com");
        screen.binding.includePassword.nextButton.performClick();
        // The save goes to the gateway before navigation, so idleUntil loops until the review
        // fragment is current and has its view.
        AppTestSupport.idleUntil(() -> current(navHost) instanceof NorteToReviewAccountDetailsFragment
                && current(navHost).getView() != null);

        assertEquals(R.id.ctg_norteToReviewAccountFrag_action, navHost.getNavController().getCurrentDestination().getId());
        // The review step receives the create-login bundle with the entered address alongside the
        // user name.
        NorteToCreateLoginBundleData next = current(navHost).requireArguments().getParcelable("norteToCreateLoginBundleInfo");
        assertEquals("rae.review@example.com", next.getEmailAddress());
        assertEquals("rae.review", next.getUserName());
    }

    /**
     * Returns the nav host's destination currently on show.
     */
    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
