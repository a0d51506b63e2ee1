/*
 * Both tests start from bankSignInFromTheLanding. It starts the gateway, marks the device online
 * and the user as returning, and launches TriangleMainActivity. It then taps the landing's sign-in
 * tag and takes the activity-for-result intent the main screen started. The first test hands that
 * intent to BankMemberLinksTest.signInToTheBank and follows the dashboard's inbox icon to the
 * inbox; the second builds AuthorizationActivity itself with a wrong password and reads the error
 * shown. main is kept in a field so closeScreens can empty its windows after each test.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The bank sign-in from the landing: a cardholder on a new device signs in with the code the gateway sends and gets
 * the bank dashboard, whose inbox icon opens the inbox; a wrong password is shown under the username.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankCardholderSignInTest {

    /**
     * Set by bankSignInFromTheLanding. It stays null if a test fails before the launch, which
     * closeScreens checks.
     */
    private TriangleMainActivity main;

    @After
    public void closeScreens() {
        // Every window of the main activity has its view tree removed, so the screens this test
        // opened are torn down before the next test.
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    private ShadowActivity.IntentForResult bankSignInFromTheLanding() throws Exception {
        GatewayTestSupport.start();
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        AppTestSupport.returningUser("LOGIN_NOTHING");
        // The Compose UI dispatcher is resumed before launch so Compose work scheduled by the
        // landing runs while the looper is idled.
        AppTestSupport.resumeComposeUiDispatcher();
        main = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The click targets the view tagged signInToMasterCard inside the fragment the main
        // activity currently shows.
        AppTestSupport.click(MainActivityRoutesTest.shown(main).requireView(), AppTestSupport.tagged("signInToMasterCard"));
        // peek leaves the intent in place, so the wait does not consume it; the next line takes
        // it.
        AppTestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        return shadowOf(main).getNextStartedActivityForResult();
    }

    @Test
    public void aCardholderSignsInWithTheCodeAndGetsTheBankDashboardWhoseInboxIconOpensTheInbox() throws Exception {
        ShadowActivity.IntentForResult login = bankSignInFromTheLanding();
        BankMemberLinksTest.signInToTheBank(main, login, "jane.doe", "Maple#2024");
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(main) instanceof BankDashBoardHomeFragment);
        // The shown fragment is the assertion message, so a failure names the screen that was
        // reached instead.
        assertTrue(String.valueOf(MainActivityRoutesTest.shown(main)), MainActivityRoutesTest.shown(main) instanceof BankDashBoardHomeFragment);

        AppTestSupport.click(MainActivityRoutesTest.shown(main).requireView(), AppTestSupport.tagged("dashboardScreen:inboxIcon"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(main) instanceof InboxMessagesFragment);
        assertTrue(String.valueOf(MainActivityRoutesTest.shown(main)), MainActivityRoutesTest.shown(main) instanceof InboxMessagesFragment);
    }

    @Test
    public void aWrongPasswordIsShownUnderTheUsername() throws Exception {
        ShadowActivity.IntentForResult login = bankSignInFromTheLanding();
        // The sign-in intent is built into its own AuthorizationActivity, and no result is handed
        // back to main, because this sign-in is meant to fail.
        AuthorizationActivity auth = Robolectric.buildActivity(AuthorizationActivity.class, login.intent).setup().get();
        BankSignInFragment signIn = (BankSignInFragment) BankMemberLinksTest.typedIn(auth, "jane.doe", "Maple#2025");
        shadowOf(signIn.binding.submitButton).checkedPerformClick();
        // The error layout becoming shown is the sign that the gateway's refusal has been handled.
        AppTestSupport.idleUntil(() -> signIn.binding.errorLayout.isShown());

        assertTrue(signIn.binding.errorLayout.isShown());
        // The error text must match the email_layout_error string resource.
        assertEquals(auth.getString(R.string.email_layout_error), signIn.binding.errorLayout.errorText.getText().toString());
    }
}
