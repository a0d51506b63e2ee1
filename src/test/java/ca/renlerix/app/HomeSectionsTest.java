package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardViewModel;
import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment;
import ca.renlerix.testing.AppTestSupport;
import account.dto.ProfileDto;
import app.analytics.events2.DashboardEvent;

import com.braze.enums.CardKey;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.ImageOnlyCard;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.PicassoProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The retail home's sections, switched on in the remote config as the home refreshes the profile: a Braze banner (a V3
 * banner, the top banner) that asks for the in-app web view opens the banner page (action_id_73c).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomeSectionsTest {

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
    }

    /** Signs in with the flags on and waits for the home screen. */
    private TriangleDashBoardViewModel home(String... on) throws Exception {
        for (String flag : on) flags.put(flag, "true");
        live().putAll(flags);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        this.activity = activity;
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        TriangleDashBoardViewModel vm = ((TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity)).getViewModel();
        // The profile refresh that the home makes on start (HomeLifecycleObserver) answers.
        vm.new LoyaltyRefreshCallback().onSuccess(new ProfileDto());
        return vm;
    }

    @Test
    public void aHomeBannerOpensTheBannerPageOnItsAddressAndTitle() throws Exception {
        bannerPageOpens(home("featureFlagTriangleBraze_Android", "featureFlagTriangleBanner_v3_Android"),
                "dashboard_banner_v3_en", "dashboard:bannerV3Image");
    }

    /** The top banner (ImageOnlyCardsContent): a tap reports the static banner's click, then opens its page. */
    @Test
    public void theTopBannerReportsAStaticBannerClickAndOpensItsPage() throws Exception {
        TriangleDashBoardViewModel vm = home("featureFlagTriangleBraze_Android");
        List<String> events = new ArrayList<>();
        vm.getAnalyticsEventBus().getListeners().add(e -> { if (e instanceof DashboardEvent) events.add(((DashboardEvent) e).getEventName()); });
        bannerPageOpens(vm, "dashboard_topbanner_en", "dashboard:TopBannerImage");
        assertEquals(List.of("triangle_static_banner"), events);
    }

    /** Hands the home a Braze image card under the key, taps it by its tag and checks the banner page it opens. */
    @SuppressWarnings("unchecked")
    private void bannerPageOpens(TriangleDashBoardViewModel vm, String key, String tag) throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.idleUntil(() -> vm.getBrazeContentCards() != null);

        String page = "http://127.0.0.1:8089/spring-sale";
        long now = System.currentTimeMillis() / 1000;
        JSONObject json = new JSONObject().put("id", "banner-1").put("tp", "banner_image")
                .put("i", "http://127.0.0.1:8089/spring-sale.png").put("u", page).put("uw", true)
                .put("ca", now).put("updated", now).put("ea", now + 86400)
                .put("e", new JSONObject().put(key, "true").put("title", "Spring sale"));
        Field field = vm.getBrazeContentCards().getClass().getDeclaredField("subscriber");
        field.setAccessible(true);
        ((IEventSubscriber<ContentCardsUpdatedEvent>) field.get(vm.getBrazeContentCards())).trigger(new ContentCardsUpdatedEvent(
                Collections.singletonList(new ImageOnlyCard(json, CardKey.Provider.CONTENT_CARDS)), null, now, false));
        shadowOf(Looper.getMainLooper()).idle();

        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged(tag));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof GalmeTixBannerFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);
        assertEquals(R.id.action_id_73c, activity.navController.getCurrentDestination().getId());
        GalmeTixBannerFragment banner = (GalmeTixBannerFragment) MainActivityRoutesTest.shown(activity);
        assertEquals(page, shadowOf(banner.binding.webView).getLastLoadedUrl());
        assertEquals("Spring sale", ((TextView) banner.requireView().findViewById(R.id.title)).getText().toString());
    }
}
