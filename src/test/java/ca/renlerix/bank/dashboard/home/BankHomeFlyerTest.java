/*
 * Saves a chosen flyer store in default shared preferences, seeds a cardholder, turns on the flyer
 * flag in the live remote config, and hosts the bank home through the nav graph. It waits for the
 * view model's flyers state to succeed, then hands the first flyer to offerTileSelected and checks
 * the details screen and its arguments. The store and the flag are both in place before the graph
 * starts. Frames are stepped by hand on a paused choreographer, and flagOff removes the flag and
 * empties the host's windows.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import android.preference.PreferenceManager;
import androidx.test.core.app.ApplicationProvider;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.compose.components.LoadState;
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragment;
import ca.renlerix.retail.flyers.presentation.model.Flyer;
import ca.renlerix.testing.AppTestSupport;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tortano.android.bellatec.Publication;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The bank home's flyers (featureFlagTriangleFlyer_Android): the saved store's flyers load with the dashboard, and a
 * flyer of the carousel ("bank_dashboard_flyers_clicked") opens its details from the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeFlyerTest {

    /**
     * The key put into the live remote config map by the test and removed in flagOff.
     */
    private static final String FLAG = "featureFlagTriangleFlyer_Android";

    /**
     * Hands back the config's private active map by reflection; a default FirebaseApp must exist
     * before getInstance.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    /**
     * Null if seeding or hosting fails, so cleanup skips the windows then.
     */
    private AppTestSupport.Host host;

    @After
    public void flagOff() throws Exception {
        // The remote config is one per process.
        live().remove(FLAG);
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aFlyerOfTheCarouselOpensItsDetails() throws Exception {
        // commit() writes synchronously, so the stored store JSON is in place before the graph
        // starts. The store is kept as one JSON string under flyers_store.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString("flyers_store",
                "{\"number\":\"0123\",\"name\":\"Main St\",\"telephone\":\"555-0100\",\"address\":\"1 Main St\",\"lat\":43.65,"
                        + "\"lon\":-79.38,\"auto_selected\":false,\"province\":\"ON\",\"storeTimezone\":\"America/Toronto\"}").commit();
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "fay.flyer", "TR-7731");
        host = GatewayTestSupport.bankHost("fay.flyer", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // Turned on before the graph starts, so the home is built with flyers enabled.
        live().put(FLAG, "true");
        // The bank home's loading animations run forever: frames follow the clock so that the looper can go idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        // The home needs its view before its view model's flyers state is watched.
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        BankDashBoardHomeFragment home = (BankDashBoardHomeFragment) screen(navHost);
        // Any state other than SuccessState, such as loading or an error, keeps the wait going.
        AppTestSupport.framesUntil(() -> home.getViewModel().getFlyersState().getValue() instanceof LoadState.SuccessState);

        List<Publication.Attributes> flyers =
                ((LoadState.SuccessState<List<Publication.Attributes>>) home.getViewModel().getFlyersState().getValue()).getData();
        // Takes the first loaded flyer; an empty list would throw IndexOutOfBoundsException here.
        Publication.Attributes first = flyers.get(0);
        // What the carousel's "bank_dashboard_flyers_clicked" action does with the tapped flyer.
        home.offerTileSelected(first);
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof FlyerDetailsFragment);

        // The reached destination is checked by id, then the details screen's own arguments are
        // read.
        assertEquals(R.id.action_bank_dashboard_to_flyer_details, navHost.getNavController().getCurrentDestination().getId());
        Bundle args = screen(navHost).requireArguments();
        // The flyer argument is a parcelable Flyer whose id must match the tapped
        // Publication.Attributes id.
        assertEquals(first.getId(), ((Flyer) args.getParcelable("flyer")).getId());
        // The source marker is the string fromDashboard, not a boolean.
        assertEquals("fromDashboard", args.getString("isSourceDashboard"));
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
