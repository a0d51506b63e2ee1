/*
 * Turns on both the Braze and the bank outage flags in the live remote config and hosts the bank
 * home. It then pushes one captioned-image card tagged outage_scheduled_bank_dash_en through the
 * content card manager's private subscriber. It checks the home's text for the card's title and
 * description, clicks the view tagged captionedImageBanner:close, and waits until the title is
 * gone. release removes both flags and empties the windows. Waiting uses idleUntil, with the
 * choreographer left as it is.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.braze.enums.CardKey;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.cards.CaptionedImageCard;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjector;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The bank home's outage card: with Braze and the bank outage flag on, a content card tagged
 * outage_scheduled_bank_dash_en shows as the outage banner (title and description) until the member closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeOutageCardTest {

    /**
     * Iterated in both setup and cleanup, so each flag put by the test is also removed.
     */
    private static final String[] FLAGS = {"featureFlagTriangleBraze_Android", "featureFlagBankDashOutage_Android"};
    private AppTestSupport.Host host;

    @After
    public void release() throws Exception {
        // Removing a key that was never put, such as after an early failure, leaves the map
        // unchanged.
        for (String flag : FLAGS) live().remove(flag);
        // Window teardown runs only when hosting succeeded.
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anOutageCardShowsTheBannerUntilClosed() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "otto.outage", "TR-6120");
        host = GatewayTestSupport.bankHost("otto.outage", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // Both flags go on after hosting but before the graph starts.
        for (String flag : FLAGS) live().put(flag, "true");
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);
        BankDashBoardViewModel vm = ((BankDashBoardHomeFragment) screen(navHost)).getViewModel();
        // The manager appears after the home is shown; the reflective read below needs it
        // non-null.
        AppTestSupport.idleUntil(() -> vm.getContentCardManager() != null);

        long now = System.currentTimeMillis() / 1000;
        // tt and ds hold the title and description the assertions search for, and the extras key
        // is the outage tag. Times are in seconds, with ea 86400 seconds past now.
        JSONObject json = new JSONObject().put("id", "bank-outage-1").put("tp", "captioned_image").put("tt", "Card services paused")
                .put("ds", "Payments resume at 6 a.m.").put("i", "http://127.0.0.1:8089/outage.png").put("ca", now)
                .put("updated", now).put("ea", now + 86400).put("e", new JSONObject().put("outage_scheduled_bank_dash_en", "true"));
        // The private subscriber is reached by reflection so the test delivers the update itself.
        Field subscriber = vm.getContentCardManager().getClass().getDeclaredField("subscriber");
        subscriber.setAccessible(true);
        ((IEventSubscriber<ContentCardsUpdatedEvent>) subscriber.get(vm.getContentCardManager())).trigger(new ContentCardsUpdatedEvent(
                Collections.singletonList(new CaptionedImageCard(json, CardKey.Provider.CONTENT_CARDS)), null, now, false));

        // texts returns the home view's text as one String, so contains matches substrings of it.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(screen(navHost).requireView()).contains("Card services paused"));
        String shown = AppTestSupport.texts(screen(navHost).requireView());
        // The full text is the failure message, so a miss shows what was on screen.
        assertTrue(shown, shown.contains("Card services paused") && shown.contains("Payments resume at 6 a.m."));

        // The close control is found by its tag within the home's view and clicked there.
        AppTestSupport.click(screen(navHost).requireView(), AppTestSupport.tagged("captionedImageBanner:close"));
        // The banner counts as closed once its title no longer appears anywhere in the home's
        // text.
        AppTestSupport.idleUntil(() -> !AppTestSupport.texts(screen(navHost).requireView()).contains("Card services paused"));
        assertFalse(AppTestSupport.texts(screen(navHost).requireView()).contains("Card services paused"));
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The remote config's live values (one config per process). */
    @SuppressWarnings("unchecked")
    private static Map<String, String> live() throws Exception {
        // Reflective access to the config's private active map, which the test edits directly.
        Field active = FirebaseRemoteConfig.class.getDeclaredField("active");
        active.setAccessible(true);
        // A default FirebaseApp must exist before getInstance, so it is initialised on the
        // Robolectric application first.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
    }
}
