/*
 * Gives the signed-in member's loyalty card an active subscription (status "A", version "2") in
 * the shared replacement server, signs in through the triangle-select deep link, and waits until
 * the Select host fragment shows the register-customer screen in its container. The card is edited
 * under a lock on the server state, and restore takes both properties off again after each test.
 * restore also puts back the Choreographer pause and frame delay that the test changes, since
 * those are static and would carry into later tests.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ca.renlerix.retail.talratro.register_customer.TalraTroRegisterCustomerFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import replacementserver.ReplacementServer;
import talratro.TalraTroFragment;

/**
 * The home screen's triangle-select route opens the Select host, which checks the member's membership:
 * an active (A, version 2) member is shown the register-customer screen, not the welcome screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SelectMemberRouteTest {

    /** The signed-in member's card, LMS-1004, in the replacement server. */
    private static JsonObject card() throws Exception {
        // Walks the cards array in the server's loyaltycards state and returns the live JsonObject
        // whose lmsProfileId is LMS-1004, so adding or removing properties on it changes the
        // server's own data.
        for (JsonElement c : ReplacementServer.shared().state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            if ("LMS-1004".equals(c.getAsJsonObject().get("lmsProfileId").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        // Fails the test here instead of returning null, so a missing card is not reported as a
        // null pointer later.
        throw new AssertionError("no card LMS-1004");
    }

    /**
     * Read when the test instance is built, before the test sets 16 ms, so restore can put the
     * earlier global delay back.
     */
    private final Duration frameDelay = ShadowChoreographer.getFrameDelay();

    @After
    public void restore() throws Exception {
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(frameDelay);
        // Takes the same lock as the test's edit; removing a property that was never added returns
        // null, so restore also runs cleanly after a test that failed early.
        synchronized (ReplacementServer.shared().state) {
            card().remove("tsSubscriptionStatus");
            card().remove("tsSubscriptionVersion");
        }
    }

    @Test
    public void anActiveMemberReachesTheSelectHostsRegisterScreen() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            card().addProperty("tsSubscriptionStatus", "A");
            card().addProperty("tsSubscriptionVersion", "2");
        }
        // Registers Picasso's content provider by hand before the activity starts; a Robolectric
        // test does not create providers from the manifest.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/triangle-select"));
        // The home's endless loading animation asks for a frame in every frame: frames come only as the clock moves on.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // With the clock paused and a 16 ms delay, idling no longer runs the animation's frames
        // back to back, so the waits below can finish.
        ShadowChoreographer.setPaused(true);

        TalraTroFragment select = (TalraTroFragment)
                MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, TalraTroFragment.class);
        // The deep link has to move the nav controller to the Select destination before the host's
        // child screen is checked.
        assertEquals(R.id.nav_triangle_select, activity.navController.getCurrentDestination().getId());
        // The membership check ends asynchronously, so this polls the host's child fragment
        // manager until the container holds the register-customer fragment.
        AppTestSupport.idleUntil(() -> select.getChildFragmentManager().findFragmentById(R.id.container)
                instanceof TalraTroRegisterCustomerFragment);
        assertTrue(select.getChildFragmentManager().findFragmentById(R.id.container) instanceof TalraTroRegisterCustomerFragment);
    }
}
