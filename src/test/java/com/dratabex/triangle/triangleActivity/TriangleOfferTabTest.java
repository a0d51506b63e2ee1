package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import replacementserver.LegacyServer;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class TriangleOfferTabTest {

    private ActivityController<TriangleTabHostActivity> host;

    /**
     * The offers tab ("tabs" 3) with no offers stored fetches the member's offers (hybris/offers/en) and lists them,
     * the one awaiting activation first.
     */
    @Test
    public void theOffersTabListsTheOfferToActivateFirst() throws Exception {
        ReplacementServer.shared();
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        Intent intent = new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "3");
        // Frames follow the clock while the test runs: the tab bar's keyboard check (BaseFragment's layout listener) can hide
        // and show the bar on alternate layouts here, and with frames given as soon as asked setup()'s idle() would not end.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = Robolectric.buildActivity(TriangleTabHostActivity.class, intent).setup();

        RecyclerView offers = null;
        for (int i = 0; i < 200 && (offers == null || offers.getAdapter() == null || offers.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Activity tab = TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get();
            offers = tab instanceof TriangleOfferActivity ? tab.findViewById(R.id.rv_offer_list) : null;
        }
        assertEquals(3, offers.getAdapter().getItemCount()); // the header and two offers
        offers.measure(0, 0);
        offers.layout(0, 0, 1080, 1920);
        TextView first = offers.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.OFFER_BONUS_TITLE);
        assertEquals("Bonus 500 points on gas", first.getText().toString());
    }

    /** Offers that arrive after the offers tab is left are kept for the next visit, and the tab that is gone is left alone. */
    @Test
    public void offersThatArriveAfterTheTabIsLeftAreKept() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch answer = new CountDownLatch(1);
        server.route("hybris/offers/*", call -> {
            asked.countDown();
            answer.await(10, TimeUnit.SECONDS);
            JsonObject body = new JsonObject();
            body.add("offers", server.state("legacy").get("offers"));
            return ReplacementServer.Reply.ok(body);
        });
        try {
            Application app = ApplicationProvider.getApplicationContext();
            WalletService.getNewInstance(app);
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            host = Robolectric.buildActivity(TriangleTabHostActivity.class,
                    new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "3")).setup();
            for (int i = 0; i < 200 && asked.getCount() > 0; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            TabHostShadows.release(host);
            host = null;
            answer.countDown();
            for (int i = 0; i < 50; i++) { // the answers of every request that was waiting
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
            assertTrue(TriangleAppPreferences.getInstance().get_LOYALTY_OFFER_DETAILS().contains("OF-302"));
        } finally {
            answer.countDown();
            LegacyServer.register(server);
        }
    }

    @After
    public void tearDown() {
        ShadowChoreographer.setPaused(false);
        TabHostShadows.release(host);
    }
}
