/*
 * Opens three of the app's web screens and checks the address each loads and the title it shows.
 * The FAQ case signs in with an accounts link and hands the FAQ item straight to the settings
 * screen. The bank case seeds a cardholder on the test gateway, starts the nav graph at the bank
 * home and calls its open-URL method. The web view case registers an app task and starts the graph
 * at the web view route with arguments built from an offer card's args. Pages point at a local
 * test server.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.settings.items.SettingsItem;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.common.presentation.webview.CtcWebViewFragment;
import ca.renlerix.retail.loyalty.offers.v3.offers.OpenWebViewArgs;
import ca.renlerix.retail.webview.ctt.CttInternalWebFragment;
import ca.renlerix.retail.webview.ctt.GalmeTixBannerFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import dagger.android.AndroidInjector;

import java.time.Duration;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppTask;

import java.util.Collections;

/**
 * The app's web pages: the settings' FAQ row opens the internal web page (id_6b7) on the FAQ address that it builds; a
 * bank home content card that asks for the in-app web view opens the banner page on the card's address and title; the
 * web view route (id_b2e, an offer card's OpenWebViewArgs) loads its page for the app's service client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class WebPagesTest {

    @Test
    public void theSettingsFaqRowOpensTheInternalWebPage() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The accounts link makes account settings the first screen after sign-in.
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(
                new Intent().putExtra("deeplink", "https://www.example.ca/accounts"));
        MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, AccountSettingsFragment.class);
        AccountSettingsFragment settings = (AccountSettingsFragment) MainActivityRoutesTest.shown(activity);

        // The FAQ row, once the member's list is in, hands its item to the screen.
        AppTestSupport.idleUntil(() -> {
            // The list is rebuilt when the profile arrives, so each poll rescans the whole adapter
            // until the FAQ item appears.
            for (int i = 0; i < settings.settingsAdapter.getItemCount(); i++) {
                if (settings.settingsAdapter.itemAt(i) == SettingsItem.FAQ) return true;
            }
            return false;
        });
        // onResult is called with the item directly, skipping the row's view, so what is exercised
        // is the screen's own handling of the item.
        settings.onResult(SettingsItem.FAQ);

        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof CttInternalWebFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);
        assertEquals(R.id.id_6b7, activity.navController.getCurrentDestination().getId());
        CttInternalWebFragment page = (CttInternalWebFragment) MainActivityRoutesTest.shown(activity);
        // The address is one the screen builds, so a change to how the FAQ address is made shows
        // up here.
        assertEquals("http://127.0.0.1:8089/ctc-faq/en/faq", shadowOf(page.binding.webView).getLastLoadedUrl());
        assertEquals("FAQ", title(page.requireView(), R.id.title));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBankHomeCardOpensTheBannerPage() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "iris.banner", "TR-7853");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("iris.banner", c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The bank home's loading animations run forever: frames follow the clock so that the looper can go idle.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
        AppTestSupport.resumeComposeUiDispatcher();
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, new Bundle());
        // Waits while stepping frames, as the paused choreographer only hands out frames when the
        // clock moves on.
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof BankDashBoardHomeFragment && screen(navHost).getView() != null);

        // The card's address, passed with the internal-URL type and a title so the home opens it
        // in the in-app banner page.
        String page = "http://127.0.0.1:8089/spring-offers";
        ((BankDashBoardHomeFragment) screen(navHost)).openUrl("intURL", page, "Spring offers");
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof GalmeTixBannerFragment && screen(navHost).getView() != null);
        // The id checked is the one the nav graph gives the bank home's action to the banner page.
        assertEquals(R.id.action_bankDashboard_to_cttDashboardWebviewNavigationBanner,
                navHost.getNavController().getCurrentDestination().getId());
        GalmeTixBannerFragment banner = (GalmeTixBannerFragment) screen(navHost);
        assertEquals(page, shadowOf(banner.binding.webView).getLastLoadedUrl());
        assertEquals("Spring offers", title(banner.requireView(), R.id.title));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theWebViewRouteLoadsThePageForTheAppsServiceClient() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        // The app runs in a task of its own, as on a phone.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        // The task's top activity is the host, so a lookup of the app's tasks finds this activity
        // on top.
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.topActivity = host.getComponentName();
        shadowOf(task).setTaskInfo(info);
        // Only this one task is registered with the shadow activity manager.
        shadowOf((ActivityManager) host.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(Collections.singletonList(task));

        String page = "http://127.0.0.1:8089/offer-story";
        // OpenWebViewArgs turns the page, an empty second value and the title into the bundle the
        // route reads.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.id_b2e,
                new OpenWebViewArgs(Uri.parse(page), "", "Offer story").getArguments());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof CtcWebViewFragment && screen(navHost).getView() != null);
        CtcWebViewFragment web = (CtcWebViewFragment) screen(navHost);
        assertEquals(page, shadowOf(web.binding.webView).getLastLoadedUrl());
        // The header comes with the last load, so the page is requested with the app's service
        // client value.
        assertEquals("triangle/app", shadowOf(web.binding.webView).getLastAdditionalHttpHeaders().get("service-client"));
        // This screen's toolbar uses a different text id than the other two pages, hence the id
        // parameter of title().
        assertEquals("Offer story", title(web.requireView(), R.id.tool_bar_text));
    }

    /** The text that the page's toolbar shows. */
    private static String title(View page, int text) {
        // The id must name a TextView in the page, or the lookup or cast throws.
        return ((TextView) page.findViewById(text)).getText().toString();
    }

    private static androidx.fragment.app.Fragment screen(NavHostFragment navHost) {
        // The shown screen is the nav host's primary navigation fragment, the same lookup
        // SettingsRows.screen() uses.
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
