/*
 * Hosts the bank home for a seeded cardholder, builds a Braze image-only card whose link is set to
 * open in the web view, and passes it to ImageCardClickHandler as a tap would. It then checks that
 * navigation reaches GalmeTixBannerFragment at openWebView, with the card's link loaded and its
 * title extra shown. No remote-config flag is touched, so cleanup only empties the host's windows.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment;
import ca.renlerix.testing.AppTestSupport;

import com.braze.enums.CardKey;
import com.braze.models.cards.ImageOnlyCard;

import dagger.android.AndroidInjector;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** A Braze image card on the bank home that opens its link in the web view (openWebView): the banner page, on its address and title. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeImageCardTest {

    /**
     * Null if seeding or hosting throws, which makes release a no-op.
     */
    private AppTestSupport.Host host;

    @After
    public void release() {
        if (host != null) AppTestSupport.windows(host).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anImageCardForTheWebViewOpensTheBannerPage() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ivy.card", "TR-8751");
        host = GatewayTestSupport.bankHost("ivy.card", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The bank home's loading animations run forever: frames follow the clock so that the looper can go idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        // Used both as the card's u value and as the address the web view must have loaded.
        String page = "http://127.0.0.1:8089/winter-offers";
        long now = System.currentTimeMillis() / 1000;
        // Times are in seconds and ea lies 86400 seconds past now. u carries the page, uw is true,
        // and the title extra is the text the banner screen must show.
        JSONObject json = new JSONObject().put("id", "card-1").put("tp", "banner_image")
                .put("i", "http://127.0.0.1:8089/winter-offers.png").put("u", page).put("uw", true)
                .put("ca", now).put("updated", now).put("ea", now + 86400).put("e", new JSONObject().put("title", "Winter offers"));
        // The handler is built on the home fragment, so navigation runs through that fragment's
        // controller. invoke takes an Object array whose only element is the card.
        new ImageCardClickHandler((BankDashBoardHomeFragment) screen(navHost))
                .invoke(new Object[] {new ImageOnlyCard(json, CardKey.Provider.CONTENT_CARDS)});
        // Waits for the view too, since the web view binding and title view are read next.
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof GalmeTixBannerFragment && screen(navHost).getView() != null);

        assertEquals(R.id.openWebView, navHost.getNavController().getCurrentDestination().getId());
        GalmeTixBannerFragment banner = (GalmeTixBannerFragment) screen(navHost);
        // Robolectric's web view shadow records the last loaded address, which must equal the
        // card's u value exactly.
        assertEquals(page, shadowOf(banner.binding.webView).getLastLoadedUrl());
        assertEquals("Winter offers", ((TextView) banner.requireView().findViewById(R.id.title)).getText().toString());
    }

    private static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
