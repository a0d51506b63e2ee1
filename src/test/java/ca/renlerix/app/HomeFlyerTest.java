package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardViewModel;
import ca.renlerix.testing.AppTestSupport;
import android.preference.PreferenceManager;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsProperties;
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragment;
import ca.renlerix.retail.flyers.store_locator.StoreLocatorFragment;
import com.google.gson.JsonObject;
import replacementserver.ReplacementServer;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The retail home's flyer card, switched on in the remote config (featureFlagTriangleFlyer_Android) as the home refreshes
 * the profile: the saved store's flyer shows as the pager's page, and a tap opens its details (action_id_3e); when the
 * flyers can't be had, the card asks for a store and a tap opens the store locator.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomeFlyerTest {

    private final Map<String, String> flags = new HashMap<>();
    private TriangleMainActivity activity;

    /** The remote config's live values (the app resets its defaults when the component first asks for it). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    @After
    public void flagsOff() throws Exception {
        // The remote config is one per process.
        live().keySet().removeAll(flags.keySet());
        // The screens' compositions go with their views: the home's and the flyer pages' endless animations would
        // otherwise keep asking later tests' looper for frames.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
    }

    /** Signs in with the flags on and waits for the home screen. */
    private TriangleDashBoardViewModel home(String... on) throws Exception {
        for (String flag : on) flags.put(flag, "true");
        live().putAll(flags);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        this.activity = activity;
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        // The profile refresh that the home makes on start (HomeLifecycleObserver) answers by itself.
        return ((TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity)).getViewModel();
    }

    @Test
    public void whenTheFlyersCantBeHadTheFlyerCardOpensTheStoreLocator() throws Exception {
        JsonObject area = ReplacementServer.shared().state("flyers");
        synchronized (ReplacementServer.shared().state) { area.addProperty("flyersDown", true); }
        try {
            home("featureFlagTriangleFlyer_Android");
            View screen = MainActivityRoutesTest.shown(activity).requireView();
            ViewRootForTest compose = (ViewRootForTest) ((ViewGroup) screen).getChildAt(0);
            String noFlyer = activity.getString(R.string.dashboardNoFlyerTitle);
            AppTestSupport.framesUntil(() -> {
                compose.measureAndLayoutForTest();
                return AppTestSupport.texts(screen).contains(noFlyer);
            });

            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            ShadowChoreographer.setPaused(true);
            AppTestSupport.click(screen, noFlyer);
            AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof StoreLocatorFragment);
            assertTrue(String.valueOf(MainActivityRoutesTest.shown(activity)), MainActivityRoutesTest.shown(activity) instanceof StoreLocatorFragment);
        } finally {
            synchronized (ReplacementServer.shared().state) { area.remove("flyersDown"); }
        }
    }

    @Test
    public void aFlyerOfTheSavedStoreOpensItsDetails() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString("flyers_store",
                "{\"number\":\"0123\",\"name\":\"Main St\",\"telephone\":\"555-0100\",\"address\":\"1 Main St\",\"lat\":43.65,"
                        + "\"lon\":-79.38,\"auto_selected\":false,\"province\":\"ON\",\"storeTimezone\":\"America/Toronto\"}").commit();
        home("featureFlagTriangleFlyer_Android");
        // After the login's answer the test's window is no longer visible, so Compose lays nothing out by itself; the
        // pager composes its pages only when it is laid out.
        View screen = MainActivityRoutesTest.shown(activity).requireView();
        ViewRootForTest compose = (ViewRootForTest) ((ViewGroup) screen).getChildAt(0);
        AppTestSupport.framesUntil(() -> {
            compose.measureAndLayoutForTest();
            return AppTestSupport.texts(screen).contains("[Weekly Flyer]");
        });

        // An endless animation on the home asks for a frame in every frame; with frames running free the looper's idle
        // never ends, so from here a frame comes only as the clock moves on.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), n -> String.valueOf(
                n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).contains("Weekly Flyer"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof FlyerDetailsFragment);
        assertEquals(R.id.action_id_3e, activity.navController.getCurrentDestination().getId());
    }

    /** With location allowed and no store chosen, the flyers go by the store nearest the phone, which is kept. */
    @Test
    public void withLocationAllowedTheStoreNearestThePhoneIsKept() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.65);
        here.setLongitude(-79.39);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        home("featureFlagTriangleFlyer_Android");

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        AppTestSupport.idleUntil(() -> prefs.getString("flyers_store", "").contains("0456"));
        assertTrue(prefs.getString("flyers_store", ""), prefs.getString("flyers_store", "").contains("\"0456\""));
    }
}
