/*
 * Walks the real app with Robolectric, from the main activity's landing into the authorization
 * activity and then through the enrolment steps. After each click it reads the current screen as
 * the nav host's primary navigation fragment. bankSignIn, enrolNow and createLogin build on one
 * another, each starting where the previous one stops. They are public static so other test
 * classes can reuse them. The main activity is kept in a static field so the @After step can empty
 * its windows whichever path set it.
 */
package app.bank.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.auth.callbacks.GatewayTestSupport;
import app.dialog.AlertDialogHelper;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.bank.createdigitalprofile.enrol_info.NorteToEnrolFragment;
import ca.renlerix.bank.createdigitalprofile.enrol_step_one.NorteToAddCardInfoFragment;
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment;
import ca.renlerix.bank.createdigitalprofile.enrol_step_two.NorteToPinEntryFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The bank sign-in's "Enrol now" link, on the authorization screen that the landing's "Sign in to Mastercard" starts,
 * opens the digital profile enrolment; leaving it from the create-login step goes back to the bank sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EnrolNowTest {

    public static TriangleMainActivity main;

    @After
    public void closeScreens() {
        close();
    }

    /** The main screen's windows go, with the landing's endless animations. */
    public static void close() {
        // When no main activity was built, close removes nothing and only leaves the field null,
        // so calling it twice does no harm.
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
        main = null;
    }

    /**
     * Both lookups go through the authorization activity's fragment managers, so they are only
     * meaningful once the activity has been set up.
     */
    public static NavHostFragment navHost(AuthorizationActivity auth) {
        return (NavHostFragment) auth.getSupportFragmentManager().findFragmentById(R.id.hostFragmentContainer);
    }

    /**
     * The primary navigation fragment is the destination currently shown, which is why the idle
     * loops poll its type together with getView() to know that a screen has finished appearing.
     */
    public static Fragment shown(AuthorizationActivity auth) {
        return navHost(auth).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The bank sign-in that the landing's "Sign in to Mastercard" starts. */
    public static AuthorizationActivity bankSignIn() throws Exception {
        GatewayTestSupport.start();
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        AppTestSupport.returningUser("LOGIN_NOTHING");
        AppTestSupport.resumeComposeUiDispatcher();
        // setup() moves the activity through create, start and resume; idling the main looper then
        // lets the landing's first screen appear before its tagged sign-in button is clicked.
        main = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(MainActivityRoutesTest.shown(main).requireView(), AppTestSupport.tagged("signInToMasterCard"));
        // Robolectric only records the activity started for a result, so the test builds the
        // authorization activity itself from the recorded intent.
        AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        AppTestSupport.idleUntil(() -> shown(auth) instanceof BankSignInFragment && shown(auth).getView() != null);
        return auth;
    }

    /** The enrolment screen, opened from the bank sign-in. */
    private static AuthorizationActivity enrolNow() throws Exception {
        AuthorizationActivity auth = bankSignIn();
        ((BankSignInFragment) shown(auth)).getBinding().subtitleText.performClick();
        AppTestSupport.idleUntil(() -> shown(auth) instanceof NorteToEnrolFragment && shown(auth).getView() != null);
        return auth;
    }

    @Test
    public void enrolNowOpensTheEnrolmentScreen() throws Exception {
        AuthorizationActivity auth = enrolNow();

        assertEquals(R.id.id_b48, navHost(auth).getNavController().getCurrentDestination().getId());
        assertTrue(shown(auth).requireView().findViewById(R.id.enter_manually_button).isShown());
    }

    /** The create-login step, reached through "Enrol now", the card step and the PIN step, for an unenrolled card with PIN 7395. */
    public static AuthorizationActivity createLogin(String ref, String pan) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // The server state is locked while the account and the card are added, as the other tests
        // do when they touch it.
        synchronized (server.state) {
            JsonObject bank = server.state("bank");
            // The account copies a seeded one and is stored under the caller's reference with the
            // PIN the PIN step types. The card copies the first unenrolled card with that
            // reference, the given number and a CVC of 321, so each caller can use its own
            // reference and number.
            JsonObject account = bank.getAsJsonObject("accounts").getAsJsonObject("TR-3001").deepCopy();
            account.addProperty("pin", "7395");
            bank.getAsJsonObject("accounts").add(ref, account);
            JsonObject card = bank.getAsJsonArray("unenrolledCards").get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", ref);
            card.addProperty("pan", pan);
            card.addProperty("cvc", "321");
            bank.getAsJsonArray("unenrolledCards").add(card);
        }
        AuthorizationActivity auth = enrolNow();
        shown(auth).requireView().findViewById(R.id.enter_manually_button).performClick();
        // A non-null cardholder name shows the card step has loaded its data, not just been
        // attached.
        AppTestSupport.idleUntil(() -> shown(auth) instanceof NorteToAddCardInfoFragment
                && ((NorteToAddCardInfoFragment) shown(auth)).getCardholderName() != null);
        NorteToAddCardInfoFragment cardStep = (NorteToAddCardInfoFragment) shown(auth);
        // The typed number and 321 match the card added above, and the PIN typed next matches the
        // account's 7395.
        cardStep.binding.cardNumberLayout.editText.setText(pan);
        cardStep.binding.cardNumberInput.setText("321");
        cardStep.binding.nextButton.performClick();
        AppTestSupport.idleUntil(() -> shown(auth) instanceof NorteToPinEntryFragment && shown(auth).getView() != null);
        NorteToPinEntryFragment pinStep = (NorteToPinEntryFragment) shown(auth);
        pinStep.binding.pinInput.editText.setText("7395");
        pinStep.binding.passwordInclude.submitButton.performClick();
        AppTestSupport.idleUntil(() -> shown(auth) instanceof NorteToCreateLoginFragment && shown(auth).getView() != null);
        return auth;
    }

    @Test
    public void leavingAtTheCreateLoginStepGoesBackToTheBankSignIn() throws Exception {
        AuthorizationActivity auth = createLogin("TR-3301", "5454545454544444");
        NavController nav = navHost(auth).getNavController();

        ((NorteToCreateLoginFragment) shown(auth)).binding.includePasswordInstruction.cancelButton.performClick();
        // Idling lets the dialog opened by cancel appear before its link is clicked through
        // AlertDialogHelper.INSTANCE.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialogHelper.INSTANCE.binding.link.performClick();
        AppTestSupport.idleUntil(() -> shown(auth) instanceof BankSignInFragment && shown(auth).getView() != null);

        // A null previous back stack entry shows the bank sign-in is the first destination again
        // rather than a screen stacked above the enrolment steps.
        assertEquals(R.id.mcpartner_login_start, nav.getCurrentDestination().getId());
        assertEquals(null, nav.getPreviousBackStackEntry());
    }
}
