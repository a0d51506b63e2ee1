/*
 * Checks which first screen AuthorizationActivity shows for the intents that TriangleMainActivity
 * starts for a result. After returningUser("TRIANGLE_LOGIN"), the main activity's next
 * started-for-result intent must open the sign-in form. Feeding a TRIANGLE_JOIN_NOW result back
 * makes the main activity start a second intent, which must open the create-ID step. firstScreen
 * launches AuthorizationActivity with a given intent, reads the primary fragment of its nav host
 * and tears the activity down.
 */
package ca.renlerix.retail.authorization;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.authorization.registration.create_id.CreateIdFragment;
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The authorization screen that the main screen starts: its login intent opens the sign-in form, and the login's "join
 * now" opens registration at the create-ID step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AuthorizationStartTest {

    /** The screen that the authorization activity started with the intent shows first. */
    private static Class<?> firstScreen(Intent intent) {
        // The activity is built with the intent and taken through setup; the finally block tears
        // it down even if the lookup throws.
        ActivityController<AuthorizationActivity> controller = Robolectric.buildActivity(AuthorizationActivity.class, intent).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.hostFragmentContainer);
            Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
            // Returning null instead of throwing when there is no primary fragment lets
            // assertEquals report the mismatch.
            return shown == null ? null : shown.getClass();
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theLoginShowsTheSignInFormAndJoinNowTheCreateIdStep() {
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        ActivityController<TriangleMainActivity> main = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup();
        try {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivityForResult takes the intent off the shadow's queue, so the
            // second call below sees only the intent started after the result.
            ShadowActivity.IntentForResult login = shadowOf(main.get()).getNextStartedActivityForResult();
            assertEquals(SignInFragment.class, firstScreen(login.intent));

            // receiveResult finds the request code through the login intent, so it must be the
            // same intent that was captured above; the result's marker travels in the intent type.
            shadowOf(main.get()).receiveResult(login.intent, Activity.RESULT_OK, new Intent().setType("TRIANGLE_JOIN_NOW"));
            ShadowActivity.IntentForResult joinNow = shadowOf(main.get()).getNextStartedActivityForResult();
            assertEquals(CreateIdFragment.class, firstScreen(joinNow.intent));
        } finally {
            main.pause().stop().destroy();
        }
    }
}
