/*
 * Plays the main screen's login answers back to it through Robolectric's shadow and follows which
 * activity it asks for next and under which request code. Each answer is delivered with
 * receiveResult against the intent that was started, and each next request is taken off the
 * shadow's queue, so the checks run in the order the screens would appear.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The login's answers: "join now" starts registration under request code 13, whose cancel goes back to the login
 * rather than closing the app; a cancelled login closes the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class JoinNowResultsTest {

    @Test
    public void joinNowRegistersAndItsCancelReturnsToTheLoginWhoseCancelClosesTheApp() {
        // The stored TRIANGLE_LOGIN type makes the main screen start the login as soon as it is
        // set up.
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivityForResult removes the entry it returns, so each later call sees
        // only what was started after it.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, login.requestCode);

        // The login's answer travels as the result intent's MIME type, not as an extra.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().setType("TRIANGLE_JOIN_NOW"));
        ShadowActivity.IntentForResult joinNow = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(13, joinNow.requestCode);
        assertEquals(AuthorizationActivity.class.getName(), joinNow.intent.getComponent().getClassName());
        assertTrue(joinNow.intent.getBooleanExtra("isRegistration", false));

        shadowOf(activity).receiveResult(joinNow.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult again = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, again.requestCode);
        // Checked before the login's own cancel, which is the step that finishes the activity.
        assertTrue(!activity.isFinishing());

        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }
}
