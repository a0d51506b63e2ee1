/*
 * Starts TriangleMainActivity fresh in each test, against the shared replacement server with
 * network access given. It follows a member through the sign-in screens to the home dashboard, the
 * bank sign-in, registration or the password reset. Screens launched for a result are read from
 * the main activity's shadow and built as their own AuthorizationActivity from the launch intent;
 * registerAndSignIn hands the registration's result back to the main activity, which then launches
 * the sign-in. closeScreens logs the SDK account out after each test.
 */
package ca.renlerix.app;

import static ca.renlerix.app.MainActivityRoutesTest.current;
import static ca.renlerix.app.MainActivityRoutesTest.shown;
import static ca.renlerix.app.MainActivityRoutesTest.signInOn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import app.gigya.Account2;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.authorization.otp_verification.widget.OtpWidget;
import ca.renlerix.retail.authorization.registration.create_id.CreateIdFragment;
import ca.renlerix.retail.authorization.registration.email_consent.EmailConsentFragment;
import ca.renlerix.retail.authorization.registration.verification_email.VerificationEmailFragment;
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.simplifiedregistration.join_or_link.CtcWelreVexFragment;
import ca.renlerix.retail.simplifiedregistration.verify_email.VerifyEmailFragment;
import ca.renlerix.testing.AppTestSupport;
import com.gigya.android.sdk.Gigya;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import replacementserver.ReplacementServer;

/**
 * A retail member from the app's start: the sign-in that a first start shows in the main screen's nav host, and the
 * landing's sign-in (AuthorizationActivity), end on the home dashboard; the first-start sign-in's "Sign in to cc"
 * opens the bank sign-in and its "join now" the registration, where a new member registers and then signs in (its e-mail
 * checked by the mailed code); a seeded member gets the password reset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RetailMemberSignInTest {

    private TriangleMainActivity main;

    @Before
    public void startTheServer() throws Exception {
        // Touching the shared server gets it running before any screen calls it.
        ReplacementServer.shared();
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        // Resumed before any activity is built, so the composed screens can update in these tests.
        AppTestSupport.resumeComposeUiDispatcher();
    }

    @After
    public void closeScreens() {
        // Each test then begins with no signed-in account.
        Gigya.getInstance(Account2.class).logout();
        // The landing's carousel slides on for as long as it is composed.
        if (main != null) ((ViewGroup) main.getWindow().getDecorView()).removeAllViews();
    }

    private TriangleMainActivity start() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the posted work so the first screen is shown.
        main = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theFirstStartsSignInEndsOnTheHomeDashboard() throws Exception {
        // On a first start the nav host shows SignInFragment straight away, so the cast holds with
        // no wait.
        SignInFragment signIn = (SignInFragment) shown(start());
        // secondInputField takes the e-mail and inputField the password.
        signIn.loginFormBinding.secondInputField.setText("alex.tremblay@example.com");
        signIn.loginFormBinding.inputField.setText("Maple#2024");
        signIn.loginFormBinding.button.performClick();

        AppTestSupport.idleUntil(() -> shown(main) instanceof TriangleDashBoardHomeFragment);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof TriangleDashBoardHomeFragment);
        assertFalse(main.isFinishing());
        // Confirms that the successful sign-in was recorded under TRIANGLE_LOGIN in the
        // preferences.
        assertEquals("TRIANGLE_LOGIN", main.mainViewModel.preferences.getLandingLoginMethod());
    }

    @Test
    public void theLandingsSignInEndsOnTheHomeDashboard() throws Exception {
        // A returning user with LOGIN_NOTHING gets the landing, whose sign-in button carries the
        // signInToTriangle tag.
        AppTestSupport.returningUser("LOGIN_NOTHING");
        AppTestSupport.click(shown(start()).requireView(), AppTestSupport.tagged("signInToTriangle"));
        // Peeking leaves the launch in place for the get call below.
        AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        // Sign-in launches use request code 11, here and in registerAndSignIn.
        assertEquals(11, login.requestCode);
        signInOn(main, login, "alex.tremblay@example.com", "Maple#2024");

        AppTestSupport.idleUntil(() -> shown(main) instanceof TriangleDashBoardHomeFragment);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof TriangleDashBoardHomeFragment);
    }

    @Test
    public void signInToCcOnTheFirstStartOpensTheBankSignIn() {
        SignInFragment signIn = (SignInFragment) shown(start());
        // The link lies under the form's e-mail field; the delete-account notice, kept for after a deletion, is not shown.
        View email = signIn.loginFormBinding.secondInputField;
        // Window coordinates of the field and the link; index 1 holds the y value.
        int[] field = new int[2], link = new int[2];
        email.getLocationInWindow(field);
        signIn.signInToCC.getLocationInWindow(link);
        // Worked case: a field at y 400 that is 120 tall needs the link at y 520 or lower.
        assertTrue(email.getHeight() > 0 && link[1] >= field[1] + email.getHeight());
        assertFalse(signIn.deleteAccountSuccessDismiss.isShown());
        signIn.signInToCC.performClick();

        assertFalse(main.isFinishing());
        // The tap starts an activity for a result with request code 12 rather than navigating in
        // place.
        ShadowActivity.IntentForResult bank = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(12, bank.requestCode);
        // The bank sign-in runs in its own AuthorizationActivity, built here from the launched
        // intent.
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class, bank.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(current(auth)), current(auth) instanceof BankSignInFragment);
    }

    @Test
    public void aNewMemberRegistersAndThenSignsIn() throws Exception {
        AuthorizationActivity auth = registerAndSignIn(start(), "jordan.lee@example.com");

        assertTrue(String.valueOf(current(auth)), current(auth) instanceof CtcWelreVexFragment);
        assertTrue(Gigya.getInstance(Account2.class).isLoggedIn());
        // isVerified in the server's user record shows that the mailed code reached the server,
        // not just the screen.
        assertTrue(ReplacementServer.shared().state("retail_auth").getAsJsonObject("users")
                .getAsJsonObject("jordan.lee@example.com").get("isVerified").getAsBoolean());
    }

    /** "Join now": a confirmation that differs from the password only in letter case does not confirm it. */
    @Test
    public void aConfirmationDifferingInCaseKeepsCreateIdDisabled() throws Exception {
        ((SignInFragment) shown(start())).loginFormBinding.valueText.performClick();
        // valueText is the join now link; it launches registration for a result.
        ShadowActivity.IntentForResult registration = shadowOf(main).getNextStartedActivityForResult();
        AuthorizationActivity join = Robolectric.buildActivity(AuthorizationActivity.class, registration.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CreateIdFragment createId = (CreateIdFragment) current(join);
        // Each field is focused before it is typed into, as a user moves through the form.
        createId.binding.emailInput.requestFocus();
        createId.binding.emailInput.setText("casey.north@example.com");
        createId.binding.passwordInput.passwordEditText.requestFocus();
        createId.binding.passwordInput.passwordEditText.setText("Spruce#2025");
        createId.binding.confirmInput.requestFocus();
        // Same letters with the first one in lower case, so letter case is the only difference.
        createId.binding.confirmInput.setText("spruce#2025");
        // Idling lets the form's checks run before the button is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(createId.binding.submitButton.isEnabled());

        // With an exact match the same form enables the button, so case alone kept it off.
        createId.binding.confirmInput.setText("Spruce#2025");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(createId.binding.submitButton.isEnabled());
    }

    /**
     * On the first start's sign-in, a new member with the e-mail taps "join now", registers (create ID, e-mail consent,
     * verification e-mail) and signs in; the first sign-in's e-mail check takes the mailed code, and join or link opens
     * in the AuthorizationActivity that it hands back.
     */
    public static AuthorizationActivity registerAndSignIn(TriangleMainActivity main, String email) throws Exception {
        ((SignInFragment) shown(main)).loginFormBinding.valueText.performClick();
        ShadowActivity.IntentForResult registration = shadowOf(main).getNextStartedActivityForResult();
        // Registration launches use request code 13.
        assertEquals(13, registration.requestCode);
        AuthorizationActivity join = Robolectric.buildActivity(AuthorizationActivity.class, registration.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CreateIdFragment createId = (CreateIdFragment) current(join);
        // Password and confirmation match exactly, so Create ID can submit.
        createId.binding.emailInput.setText(email);
        createId.binding.passwordInput.passwordEditText.setText("Spruce#2025");
        createId.binding.confirmInput.setText("Spruce#2025");
        createId.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> current(join) instanceof EmailConsentFragment);
        EmailConsentFragment consent = (EmailConsentFragment) current(join);
        // Waits for the consent to load before tapping, so the tap acts on it.
        AppTestSupport.await(consent.getViewModel().getConsent());
        consent.getBinding().actionButton.performClick();
        AppTestSupport.idleUntil(() -> current(join) instanceof VerificationEmailFragment);
        // "Sign in" after the verification e-mail's step; the button says so, and the text beside it offers the resend.
        VerificationEmailFragment verification = (VerificationEmailFragment) current(join);
        assertEquals(join.getString(R.string.account_return_to_sign_in), verification.binding.actionButton.getText().toString());
        assertEquals(join.getString(R.string.reset_password_resend), verification.binding.titleText.getText().toString());
        verification.binding.actionButton.performClick();
        // The tap finishes the registration activity with a result.
        assertTrue(join.isFinishing());
        // Hands that result to the main activity as if the launch had returned; the main activity
        // answers by starting the sign-in read next.
        shadowOf(main).receiveResult(registration.intent, shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());

        // The new member's first sign-in leads to the e-mail check, whose mailed code verifies the e-mail.
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(11, login.requestCode);
        AuthorizationActivity auth = signInOn(main, login, email, "Spruce#2025");
        AppTestSupport.idleUntil(() -> current(auth) instanceof VerifyEmailFragment);
        VerifyEmailFragment verify = (VerifyEmailFragment) current(auth);
        // Waits for the verification token, so the code request has been made before the log is
        // read.
        AppTestSupport.idleUntil(() -> verify.getViewModel().getVerificationToken() != null);
        String code = null;
        // Scans the SDK's log tag; the last matching line wins, so a later code replaces an
        // earlier one.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("Gigya")) {
            // The prefix verification code with its trailing space is 18 characters, so
            // substring(18) keeps only the code.
            if (log.msg.startsWith("verification code ")) code = log.msg.substring(18);
        }
        OtpWidget otp = verify.requireView().findViewById(R.id.otp_widget);
        // The OTP widget has one field per digit, and the six-digit code is split across them.
        for (int i = 0; i < 6; i++) otp.getOtpFields()[i].setText(code.substring(i, i + 1));
        verify.requireView().findViewById(R.id.submit_button).performClick();
        AppTestSupport.framesUntil(() -> current(auth) instanceof CtcWelreVexFragment);
        return auth;
    }

    @Test
    public void aSeededMemberGetsThePasswordReset() throws Exception {
        // With TRIANGLE_LOGIN stored, the start launches the sign-in activity at once, and the
        // test reads that launch right after.
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        start();
        ShadowActivity.IntentForResult login = shadowOf(main).getNextStartedActivityForResult();
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class, login.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((SignInFragment) current(auth)).loginFormBinding.labelText.performClick();
        AppTestSupport.idleUntil(() -> current(auth) instanceof ResetPasswordFragment);

        ResetPasswordFragment reset = (ResetPasswordFragment) current(auth);
        reset.binding.inputField.setText("alex.tremblay@example.com");
        reset.binding.button.performClick();
        // The success sheet is added by tag to the auth activity's manager, so its presence marks
        // the end of the request.
        AppTestSupport.idleUntil(() -> auth.getSupportFragmentManager().findFragmentByTag("SuccessBottomSheet") != null);
        assertEquals(Integer.valueOf(1), reset.getViewModel().getResultData().getValue());
        assertNotNull(auth.getSupportFragmentManager().findFragmentByTag("SuccessBottomSheet"));
    }
}
