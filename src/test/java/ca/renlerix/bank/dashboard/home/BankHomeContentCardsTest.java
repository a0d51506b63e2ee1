/*
 * Seeds a cardholder on the test gateway, hosts the bank home through the nav graph, and feeds a
 * ContentCardsUpdatedEvent straight into the content card manager's private subscriber to check
 * how the view model splits the cards. The steps have a fixed order: the flag goes on before the
 * graph starts, and the subscriber can be reached only once the view model has created its
 * manager. Frames are stepped by hand on a paused choreographer with a fixed delay, and
 * framesUntil advances them until each condition holds. flagOff removes the flag and empties the
 * host's windows.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.compose.components.LoadState;
import ca.renlerix.testing.AppTestSupport;

import com.braze.enums.CardKey;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.Card;
import com.braze.models.cards.ImageOnlyCard;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The bank home's Braze content cards (featureFlagTriangleBraze_Android, ContentCardsReceiver): of an update, the card
 * tagged as the top banner becomes the home's image card and the marketing-tagged ones its banners; an untagged card
 * is neither.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeContentCardsTest {

    /**
     * The key written into the live remote config map by the test and removed again in flagOff.
     */
    private static final String FLAG = "featureFlagTriangleBraze_Android";

    /**
     * Reflective access to the config's private active map; getInstance needs a default
     * FirebaseApp, hence the initialisation first.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }

    /**
     * Stays null if seeding or hosting throws, in which case cleanup skips the window teardown.
     */
    private AppTestSupport.Host host;

    @After
    public void flagOff() throws Exception {
        // The remote config is one per process.
        live().remove(FLAG);
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    /**
     * Builds an image-only card from Braze's JSON form. Times are in seconds (millis divided by
     * 1000), and ea is 86400 seconds past now. The image address ends with the id plus .png. A
     * null tag leaves extras empty and gives an untagged card; otherwise extras maps the tag to
     * "true".
     */
    private static ImageOnlyCard card(String id, String tag) throws Exception {
        long now = System.currentTimeMillis() / 1000;
        JSONObject extras = new JSONObject();
        if (tag != null) extras.put(tag, "true");
        return new ImageOnlyCard(new JSONObject().put("id", id).put("tp", "banner_image").put("i", "http://127.0.0.1:8089/" + id + ".png")
                .put("ca", now).put("updated", now).put("ea", now + 86400).put("e", extras), CardKey.Provider.CONTENT_CARDS);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void taggedCardsBecomeTheImageCardAndTheBanners() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "cora.cards", "TR-7741");
        host = GatewayTestSupport.bankHost("cora.cards", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // Turned on after the cardholder is seeded but before the graph starts.
        live().put(FLAG, "true");
        // The bank home's loading animations run forever: frames follow the clock so that the looper can go idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.resumeComposeUiDispatcher();
        // The graph starts at bankingHomeFragment with no arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        // The fragment must be primary and have a view before its view model is read on the next
        // line.
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        BankDashBoardViewModel vm = ((BankDashBoardHomeFragment) screen(navHost)).getViewModel();
        // The manager is not set right away; the reflective read below would fail on null.
        AppTestSupport.framesUntil(() -> vm.getContentCardManager() != null);

        // The private subscriber is reached by reflection so the test can deliver a card update
        // itself, with no network.
        Field subscriber = vm.getContentCardManager().getClass().getDeclaredField("subscriber");
        subscriber.setAccessible(true);
        long now = System.currentTimeMillis() / 1000;
        // Four cards: one top-banner tag, two marketing tags and one untagged. The untagged card
        // plain-1 must land in neither result.
        List<Card> cards = Arrays.asList(card("top-1", "dashboard_topbanner_en"), card("mk-1", "marketing_banner_en"),
                card("mk-2", "marketing_banner_en"), card("plain-1", null));
        ((IEventSubscriber<ContentCardsUpdatedEvent>) subscriber.get(vm.getContentCardManager()))
                .trigger(new ContentCardsUpdatedEvent(cards, null, now, false));
        // A SuccessState image card shows the update has been processed, so the banner list is
        // read only after it.
        AppTestSupport.framesUntil(() -> vm.getImageCardState().getValue() instanceof LoadState.SuccessState);

        assertEquals("top-1", ((LoadState.SuccessState<ImageOnlyCard>) vm.getImageCardState().getValue()).getData().getId());
        // A TreeSet makes the comparison independent of banner order.
        Set<String> banners = new TreeSet<>();
        vm.getCardsList().getValue().forEach(c -> banners.add(c.getId()));
        // Only mk-1 and mk-2 are expected; the top banner and the untagged card are absent from
        // the banners.
        assertEquals(new TreeSet<>(Arrays.asList("mk-1", "mk-2")), banners);
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
