/*
 * Signs in through the login screen and waits until the retail home fragment is shown. It then
 * taps the view tagged as the home's inbox icon and waits for the inbox list fragment. Last, it
 * checks where the navigation controller now points.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The retail home header's inbox icon opens the inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomeHeaderInboxTest {

    @Test
    public void theHomeHeaderInboxIconOpensTheInbox() throws Exception {
        // Registers Picasso's content provider with Robolectric before the home is built, so image
        // loads on the home have the context that the provider supplies.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        // The shown fragment changes only after posted work runs, so the check polls by idling
        // rather than being read once.
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);

        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("dashboardScreen:inboxIcon"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof InboxMessagesFragment);
        // This checks the navigation graph's current destination (nav_my_triangle), not only the
        // fragment class.
        assertEquals(R.id.nav_my_triangle, activity.navController.getCurrentDestination().getId());
    }
}
