package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import replacementserver.LegacyServer;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class TriangleHomeTabTest {

    private ActivityController<TriangleTabHostActivity> host;

    /**
     * The tab host opens on its home tab: it greets the signed-in member, fetches the offers (hybris/offers/en) into
     * its gallery, the one awaiting activation first, and badges the offers tab with the number still to activate.
     */
    @Test
    public void theHomeTabGreetsTheMemberAndShowsTheOffers() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS(
                "{\"firstName\": \"Sam\", \"lastName\": \"Lee\", \"balance\": \"12.50\", \"loyalty\": {\"cardNumber\": \"6362970000457013\"}}");
        // Frames follow the clock while the test runs: the tab bar's keyboard check (BaseFragment's layout listener) can hide
        // and show the bar on alternate layouts here, and with frames given as soon as asked setup()'s idle() would not end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = Robolectric.buildActivity(TriangleTabHostActivity.class).setup();

        TriangleHomeActivity home = (TriangleHomeActivity) TabHostShadows.STARTED.get(0).get();
        Gallery offers = null;
        TextView badge = ((TabWidget) host.get().findViewById(android.R.id.tabs)).getChildTabViewAt(3).findViewById(R.id.tab_badge_count_view);
        for (int i = 0; i < 200 && (offers == null || offers.getAdapter() == null || badge.getText().length() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            offers = home.findViewById(R.id.galCards);
        }
        assertEquals("Sam L.", ((TextView) home.findViewById(R.id.tv_customerName)).getText().toString());
        assertEquals(2, offers.getAdapter().getCount());
        assertEquals("Bonus 500 points on gas", ((Map<?, ?>) offers.getAdapter().getItem(0)).get("title"));
        assertEquals("1", badge.getText().toString());
    }

    /** On a home offer's details, an activation that the server answers with one 500 is sent once more, and the offer is activated. */
    @Test
    public void anActivationAnsweredWithOneServerErrorIsSentAgain() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        JsonObject legacy = server.state("legacy");
        JsonArray offers;
        synchronized (server.state) {
            offers = legacy.getAsJsonArray("offers").deepCopy();
        }
        server.route("hybris/activateOffer", call -> {
            LegacyServer.register(server);
            return new ReplacementServer.Reply(500, "{}");
        });
        try {
            theHomeTabGreetsTheMemberAndShowsTheOffers();
            Activity home = TabHostShadows.STARTED.get(0).get();
            Gallery gallery = home.findViewById(R.id.galCards);
            gallery.getAdapter().getView(0, null, gallery).findViewById(R.id.leftRightMrgnFrameLayout).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
            home.findViewById(R.id.triangle_offer_details_button).performClick();
            for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            synchronized (server.state) {
                assertEquals("Y", legacy.getAsJsonArray("offers").get(1).getAsJsonObject().get("offerActivated").getAsString());
            }
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            LegacyServer.register(server);
            synchronized (server.state) {
                legacy.add("offers", offers);
            }
        }
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        TabHostShadows.release(host);
    }
}
