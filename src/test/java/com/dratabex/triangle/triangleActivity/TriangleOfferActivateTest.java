/*
 * Tests offer activation on the tab host's offers tab against the shared replacement server. The
 * base test activates the second list row and polls the server state until offer OF-302 reads
 * activated and the latest dialog has closed. Two other tests reuse that flow with routes that
 * answer a single 500 and then restore the normal handlers; a third does the same from the offer's
 * details screen. The server's offers array is deep-copied under the state lock before a run and
 * put back in tearDown.
 */
package com.dratabex.triangle.triangleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.trianglelib.WalletService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

import replacementserver.LegacyServer;
import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {TabHostShadows.RealTabHost.class, TabHostShadows.RealTabSpec.class,
        TabHostShadows.TabActivities.class})
public class TriangleOfferActivateTest {

    private ActivityController<TriangleTabHostActivity> host;
    // Deep copy of the server's offers array taken at the start of a test; tearDown puts it back
    // under the same key.
    private JsonArray offers;

    /**
     * On the offers tab, Activate on the offer awaiting activation activates it for the member (hybris/activateOffer):
     * the list is fetched again and that offer's row no longer offers Activate.
     */
    @Test
    public void activatingAnOfferActivatesItForTheMember() throws Exception {
        JsonObject legacy = ReplacementServer.shared().state("legacy");
        // The copy is taken under the server state's lock, the same lock that the later reads and
        // tearDown use.
        synchronized (ReplacementServer.shared().state) {
            offers = legacy.getAsJsonArray("offers").deepCopy();
        }
        Application app = ApplicationProvider.getApplicationContext();
        WalletService.getNewInstance(app);
        Intent intent = new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "3");
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        host = Robolectric.buildActivity(TriangleTabHostActivity.class, intent).setup();
        RecyclerView list = offerList(null);
        // Position 0 is the header, so position 1 is the first offer row.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.OFFER_BUTTON_ACTIVATE).performClick();

        String activated = "N";
        // Each round sleeps 20 ms and runs 20 ms of looper time, for up to 300 rounds (about 6 s).
        // The loop stops once OF-302 reads "Y" on the server and the latest dialog is no longer
        // showing.
        for (int i = 0; i < 300 && (!"Y".equals(activated) || ShadowDialog.getLatestDialog().isShowing()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            synchronized (ReplacementServer.shared().state) {
                for (JsonElement offer : legacy.getAsJsonArray("offers")) {
                    // The offer is found by its code, so its index in the server array does not
                    // matter here.
                    if (offer.getAsJsonObject().get("offerCode").getAsString().equals("OF-302")) {
                        activated = offer.getAsJsonObject().get("offerActivated").getAsString();
                    }
                }
            }
        }
        assertEquals("Y", activated);
        // One more second of looper time lets the list that is fetched after the activation
        // arrive.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Passing the current list skips the wait when its adapter already holds three items; the
        // list is still measured and laid out again.
        list = offerList(list);
        // Rows 1 and 2 are the two offers; matching by title keeps the check independent of their
        // order after the refetch.
        for (int position = 1; position < 3; position++) {
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (((TextView) row.findViewById(R.id.OFFER_BONUS_TITLE)).getText().toString().equals("Bonus 500 points on gas")) {
                assertEquals(View.GONE, row.findViewById(R.id.OFFER_BONUS_ACTIVATE).getVisibility());
            }
        }
    }

    /** An activation that the server answers with one 500 is sent once more, and the offer is activated. */
    @Test
    public void anActivationAnsweredWithOneServerErrorIsSentAgain() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        // The handler puts the legacy routes back first and then answers 500, so only the first
        // activation fails. The first call gets 500, and the retried call reaches the normal
        // handler and activates the offer.
        server.route("hybris/activateOffer", call -> {
            LegacyServer.register(server);
            return new ReplacementServer.Reply(500, "{}");
        });
        try {
            activatingAnOfferActivatesItForTheMember();
        } finally {
            // Restoring the routes again also covers a run in which the failing handler was never
            // called.
            LegacyServer.register(server);
        }
    }

    /** The list fetch after an activation that the server answers with one 500 is fetched once more, with no error shown. */
    @Test
    public void aListFetchAnsweredWithOneServerErrorAfterActivationIsFetchedAgain() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        JsonObject legacy = server.state("legacy");
        server.route("hybris/offers/*", call -> {
            // Until OF-302 is activated, this handler serves the list itself in the same "offers"
            // shape. The first fetch after activation gets 500 and restores the legacy routes, so
            // the next fetch succeeds.
            boolean activated = false;
            for (JsonElement offer : legacy.getAsJsonArray("offers")) {
                activated |= offer.getAsJsonObject().get("offerCode").getAsString().equals("OF-302")
                        && offer.getAsJsonObject().get("offerActivated").getAsString().equals("Y");
            }
            if (activated) {
                LegacyServer.register(server);
                return new ReplacementServer.Reply(500, "{}");
            }
            JsonObject body = new JsonObject();
            body.add("offers", legacy.get("offers"));
            return ReplacementServer.Reply.ok(body);
        });
        try {
            activatingAnOfferActivatesItForTheMember();
            // With the retried fetch succeeding, no alert dialog may have been shown.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            LegacyServer.register(server);
        }
    }

    /** On an offer's details, an activation that the server answers with one 500 is sent once more, and the offer is activated. */
    @Test
    public void anActivationFromTheDetailsAnsweredWithOneServerErrorIsSentAgain() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        JsonObject legacy = server.state("legacy");
        synchronized (server.state) {
            offers = legacy.getAsJsonArray("offers").deepCopy();
        }
        server.route("hybris/activateOffer", call -> {
            LegacyServer.register(server);
            return new ReplacementServer.Reply(500, "{}");
        });
        try {
            Application app = ApplicationProvider.getApplicationContext();
            WalletService.getNewInstance(app);
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
            host = Robolectric.buildActivity(TriangleTabHostActivity.class,
                    new Intent(app, TriangleTabHostActivity.class).putExtra("tabs", "3")).setup();
            // The view button on the first offer opens its details, which become the newest tab
            // activity read below.
            offerList(null).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.OFFER_BUTTON_VIEW).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the button drops clicks in its first second
            TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get().findViewById(R.id.btn_offer_details_activate).performClick();
            // Waits up to 300 rounds of 20 ms until the latest dialog closes.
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
        }
    }

    /** The offers tab's list once it holds its header and two offers, laid out. */
    private static RecyclerView offerList(RecyclerView offers) throws InterruptedException {
        // Three items are the header plus two offers; a passed list is reused unless it is null,
        // has no adapter or holds fewer items.
        for (int i = 0; i < 200 && (offers == null || offers.getAdapter() == null || offers.getAdapter().getItemCount() < 3); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Activity tab = TabHostShadows.STARTED.get(TabHostShadows.STARTED.size() - 1).get();
            // While the newest tab activity is not the offers tab, the list stays null and polling
            // continues.
            offers = tab instanceof TriangleOfferActivity ? tab.findViewById(R.id.rv_offer_list) : null;
        }
        // If the list never reaches three items within 200 rounds, offers can still be null here,
        // and the measure call throws and fails the test.
        offers.measure(0, 0);
        offers.layout(0, 0, 1080, 1920);
        return offers;
    }

    // Puts the saved offers array back under the lock, so later tests start from the same offers.
    @After
    public void tearDown() throws Exception {
        ShadowChoreographer.setPaused(false);
        TabHostShadows.release(host);
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("legacy").add("offers", offers);
        }
    }
}
