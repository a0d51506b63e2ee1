/*
 * Drives the signed-in main screen through tab links and the home header. A sign-in started with a
 * partners link lands on its screen, and further links are then delivered one by one to the same
 * running activity, each going through the home screen to its destination. Separate tests tap the
 * header's settings icon and select the Select tab directly on the bottom bar, checking that the
 * bar stays visible.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import talratro.TalraTroFragment;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.benefits.BenefitsFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.inbox.list.InboxMessagesFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The member's tab links: partners, accounts, inbox and triangle-select each open their screen from the home
 * screen (promotion_navigation, nav_account, nav_my_triangle, nav_triangle_select); the Select tab keeps the bar;
 * the home header's settings icon opens the account settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TabLinksTest {

    /**
     * Each link is this base plus a single path segment, such as partners or inbox.
     */
    private static final String SITE = "https://www.example.ca/";

    @Test
    public void eachTabLinkOpensItsScreenOnceTheMemberHasSignedIn() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The link rides on the intent that starts the sign-in, so the first destination comes
        // from it rather than from a later new intent.
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(
                new Intent().putExtra("deeplink", SITE + "partners"));
        MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, BenefitsFragment.class);
        assertEquals(R.id.promotion_navigation, activity.navController.getCurrentDestination().getId());

        // These reuse the one activity, each link arriving while the previous link's screen is
        // shown.
        opened(activity, "accounts", AccountSettingsFragment.class, R.id.nav_account);
        opened(activity, "inbox", InboxMessagesFragment.class, R.id.nav_my_triangle);
        opened(activity, "triangle-select", TalraTroFragment.class, R.id.nav_triangle_select);
    }

    /** A link that arrives while the app runs goes through the home screen to its destination. */
    private static void opened(TriangleMainActivity activity, String link, Class<? extends Fragment> screen, int destination)
            throws Exception {
        // onNewIntent is called directly, as the system would for an intent reaching the already
        // running activity.
        activity.onNewIntent(new Intent().putExtra("deeplink", SITE + link));
        MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, screen);
        // The link is the assertion message, so a failure names the tab that went wrong.
        assertEquals(link, destination, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void theHomeHeaderSettingsIconOpensAccountSettings() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);

        // The icon is found by its tag in the home fragment's view and clicked.
        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("settingsButton"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof AccountSettingsFragment);
        assertEquals(R.id.action_home_to_account_settings, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void theBottomBarStaysOnTheSelectTab() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Signing in with a plain intent carries no link, so the home screen is the first
        // destination.
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        BottomNavigationView tabs = activity.binding.bottomNavigation;

        // The member has no bank card, so the tab is hidden from the bar; its route is the same.
        tabs.setSelectedItemId(R.id.talraTroFragment);
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TalraTroFragment);
        assertEquals(R.id.talraTroFragment, activity.navController.getCurrentDestination().getId());
        // Pending main-looper work is flushed first, so a visibility change posted after the
        // navigation is seen by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }
}
