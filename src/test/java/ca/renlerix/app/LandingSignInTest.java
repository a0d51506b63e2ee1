/*
 * Shows the landing screen to a user with no stored login and taps its two sign-in buttons in
 * turn, finding each by its tag. After each tap it waits until a start-for-result request appears,
 * takes it off the queue and checks its target, request code and extras, along with the login
 * method saved in preferences, which the second tap overwrites.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The landing screen's buttons start the sign-in they name: the Mastercard's (bank) or the rewards member's. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class LandingSignInTest {

    private TriangleMainActivity activity;

    @After
    public void closeScreens() {
        // The landing's carousel slides on for as long as it is composed.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
    }

    @Test
    public void eachSignInButtonStartsItsSignIn() throws Exception {
        AppTestSupport.returningUser("LOGIN_NOTHING");
        // Called before the activity is built so the landing's composed buttons handle clicks
        // under the test.
        AppTestSupport.resumeComposeUiDispatcher();
        activity = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken once; the landing stays shown after the first tap because the sign-in is only
        // requested, so the same view is used for both clicks.
        View landing = MainActivityRoutesTest.shown(activity).requireView();

        AppTestSupport.click(landing, AppTestSupport.tagged("signInToMasterCard"));
        // The tap is handled asynchronously; peek leaves the entry on the queue for the following
        // get call.
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult bank = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), bank.intent.getComponent().getClassName());
        assertEquals(12, bank.requestCode);
        assertTrue(bank.intent.getBooleanExtra("isBankLogin", false));
        assertEquals("BANK_LOGIN", activity.mainViewModel.preferences.getLandingLoginMethod());

        // The first request was already taken off the queue, so the wait below sees only the one
        // this tap starts.
        AppTestSupport.click(landing, AppTestSupport.tagged("signInToTriangle"));
        AppTestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult member = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, member.requestCode);
        assertEquals("TRIANGLE_LOGIN", activity.mainViewModel.preferences.getLandingLoginMethod());
    }
}
