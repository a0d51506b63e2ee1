package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import account.dto.ProfileDto;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.card_transactions.TransactionsPagerFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.flyers.all_flyers.AllFlyersFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The member's card and flyer links: "rewards" and "mastercard" open the card tabs (nav_rewards_card) from the home
 * screen; "flyers" opens the flyers list once the home has loaded the saved store's flyers; the site's own address
 * (no path) opens the home once the member has signed in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DeepLinkScreensTest {

    private static final String SITE = "https://www.example.ca/";

    /** The card screens run endless animations: a frame comes only as the clock moves on, so the looper can go idle. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void rewardsAndMastercardLinksOpenTheCardTabs() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(
                new Intent().putExtra("deeplink", SITE + "maximize-rewards.html"));
        MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, TransactionsPagerFragment.class);
        assertEquals(R.id.nav_rewards_card, activity.navController.getCurrentDestination().getId());

        activity.onNewIntent(new Intent().putExtra("deeplink", SITE + "mastercard"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, TransactionsPagerFragment.class);
        assertEquals(R.id.nav_rewards_card, activity.navController.getCurrentDestination().getId());
        assertTrue(!DateFormatUtils.openMasterCard);
    }

    @Test
    public void aLinkToTheSiteItselfOpensTheHomeOnceTheMemberHasSignedIn() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The site's own address has no path segment: it is routed like an unknown link.
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent().putExtra("deeplink", SITE));
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        assertTrue(MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theFlyersLinkOpensTheFlyersOnceTheHomeHasLoadedThem() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString("flyers_store",
                "{\"number\":\"0123\",\"name\":\"Main St\",\"telephone\":\"555-0100\",\"address\":\"1 Main St\",\"lat\":43.65,"
                        + "\"lon\":-79.38,\"auto_selected\":false,\"province\":\"ON\",\"storeTimezone\":\"America/Toronto\"}").commit();
        // The remote config's live values: the flyers card is switched on (one config per process: switched off after).
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        Map<String, String> live = (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
        live.put("featureFlagTriangleFlyer_Android", "true");
        try {
            TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(
                    new Intent().putExtra("deeplink", SITE + "flyers"));
            // The home handles the kept link 500 ms after it is shown: it asks for the flyers.
            AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment
                    && !DateFormatUtils.openFlyers);
            TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);
            // The profile refresh that the home makes on start answers, and the home loads the flyers.
            home.getViewModel().new LoyaltyRefreshCallback().onSuccess(new ProfileDto());

            AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof AllFlyersFragment);
            assertEquals(R.id.id_b4a, activity.navController.getCurrentDestination().getId());
        } finally {
            live.remove("featureFlagTriangleFlyer_Android");
        }
    }
}
