/*
 * Three tests each reach the create-login step through EnrolNowTest.createLogin, using their own
 * reference and card number, then type credentials with fill. The passing test goes on through the
 * e-mail confirmation and review destinations. It then reads the shared server state under its
 * lock and checks the new user's password and e-mail and the account's owner. The other two tests
 * stay on the create-login destination: one checks the error shown for a taken username, the other
 * checks that bad passwords cause no navigation. EnrolNowTest.close runs after each test.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_three;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;

import app.bank.signin.EnrolNowTest;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment;
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The digital profile's create-login step, reached through the bank sign-in's "Enrol now" and the card and PIN steps: the
 * username and password are captured, the e-mail is confirmed, and the review step activates the profile and opens the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NorteToCreateLoginFragmentTest {

    @After
    public void closeScreens() {
        EnrolNowTest.close();
    }

    /**
     * Types the three values into the step's fields and taps submit. Validation and any request
     * follow that click, so callers idle the looper or wait before checking.
     */
    private static void fill(NorteToCreateLoginFragment login, String username, String password, String confirmation) {
        login.binding.confirmPasswordInput.setText(username);
        login.binding.passwordComponent.passwordEditText.setText(password);
        login.binding.usernameLayout.editText.setText(confirmation);
        login.binding.includePasswordInstruction.submitButton.performClick();
    }

    @Test
    public void credentialsEmailAndReviewCreateTheProfileThenTheBankSignInOpens() throws Exception {
        // Each test passes its own reference and card number to createLogin.
        AuthorizationActivity auth = EnrolNowTest.createLogin("TR-3201", "5454545454541111");
        NavController nav = EnrolNowTest.navHost(auth).getNavController();

        // "kai.card" is not yet a user on the server, unlike "jane.doe" in the taken-name test.
        fill((NorteToCreateLoginFragment) EnrolNowTest.shown(auth), "kai.card", "Maple#2024", "Maple#2024");
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.id_3da);
        NorteToConfirmEmailFragment confirm = (NorteToConfirmEmailFragment) EnrolNowTest.shown(auth);
        // The test never types an e-mail, so this address comes from the server side; the review
        // screen and the stored profile are checked for the same value.
        assertEquals("alex.martin@example.com", confirm.binding.emailText.getText().toString());
        confirm.binding.includePassword.continueButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.action_navigation_norteToReviewDetailsFrag);
        // An extra idle after the destination changes lets the review fragment fill its views
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        NorteToReviewAccountDetailsFragment review = (NorteToReviewAccountDetailsFragment) EnrolNowTest.shown(auth);
        assertEquals("kai.card", review.binding.usernameText.getText().toString());
        assertEquals("alex.martin@example.com", review.binding.emailText.getText().toString());
        review.binding.consentCheckBox.setChecked(true);
        review.binding.termsCheckBox.setChecked(true);
        review.binding.passwordInclude.continueButton.performClick();
        // The getView check keeps the wait going after the sign-in fragment is current but before
        // its view exists.
        AppTestSupport.idleUntil(() -> EnrolNowTest.shown(auth) instanceof BankSignInFragment && EnrolNowTest.shown(auth).getView() != null);

        // In this graph, creditCardFragment is the destination id that holds BankSignInFragment.
        assertEquals(R.id.creditCardFragment, nav.getCurrentDestination().getId());
        ReplacementServer server = ReplacementServer.shared();
        // Read under the same lock the tests use when writing server state.
        synchronized (server.state) {
            JsonObject user = server.state("bank").getAsJsonObject("users").getAsJsonObject("kai.card");
            assertEquals("Maple#2024", user.get("password").getAsString());
            assertEquals("alex.martin@example.com", user.getAsJsonObject("profile").get("emailAddress").getAsString());
            // The account keyed by the reference given to createLogin now names the new username
            // as its owner.
            assertEquals("kai.card", server.state("bank").getAsJsonObject("accounts").getAsJsonObject("TR-3201").get("owner").getAsString());
        }
    }

    @Test
    public void aTakenUsernameShowsUnderTheFieldAndTheStepStays() throws Exception {
        AuthorizationActivity auth = EnrolNowTest.createLogin("TR-3202", "5454545454542222");
        NorteToCreateLoginFragment login = (NorteToCreateLoginFragment) EnrolNowTest.shown(auth);

        fill(login, "jane.doe", "Maple#2024", "Maple#2024");
        // The rejection comes back after the request, so the test waits for the error layout
        // instead of idling once.
        AppTestSupport.idleUntil(() -> login.binding.errorLayout.getVisibility() == View.VISIBLE);

        // The expected text is looked up by resource id from the fragment, not compared with a
        // fixed string.
        assertEquals(login.getString(2132018700), login.binding.errorLayout.getErrorText().getText().toString());
        // This id is the create-login destination, the one the PIN step moves to in the
        // back-navigation test.
        assertEquals(R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment, EnrolNowTest.navHost(auth).getNavController().getCurrentDestination().getId());
    }

    @Test
    public void aPasswordMissingARuleOrAMismatchedConfirmationSendsNothing() throws Exception {
        AuthorizationActivity auth = EnrolNowTest.createLogin("TR-3203", "5454545454543333");
        NorteToCreateLoginFragment login = (NorteToCreateLoginFragment) EnrolNowTest.shown(auth);

        // The first password has no upper-case letter and no symbol.
        fill(login, "kai.rules", "maple2024", "maple2024");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.getViewModel().getPasswordMatches());
        // The confirmation differs from the password only in its last digit.
        fill(login, "kai.rules", "Maple#2024", "Maple#2025");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(login.binding.usernameLayout.errorContainer.getVisibility() == View.VISIBLE);
        // Neither attempt navigates, so the create-login destination is still current.
        assertEquals(R.id.action_digitalEnrollmentStepTwoFragmentCtb_to_webviewFragment, EnrolNowTest.navHost(auth).getNavController().getCurrentDestination().getId());
    }
}
