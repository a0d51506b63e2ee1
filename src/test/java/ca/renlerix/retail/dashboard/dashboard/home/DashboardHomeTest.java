/*
 * Signs in through the app's launch path, waits for the retail home fragment, and checks its
 * content against the shared replacement server's data. That content is the card text "(0041)",
 * the points amount and the weekly offers carousel with its first three offer codes. The second
 * test adds an unactivated offer to the server's offers state, taps its tile's button, and waits
 * for both the view model and the server record to show it activated. Frames come from a paused
 * choreographer, so every wait advances frames itself. Setup and teardown change and restore those
 * global settings and remove the added record.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.testing.AppTestSupport;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile;
import app.offerlist.OfferStatus;
import compose.WeeklyOffersState;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import replacementserver.ReplacementServer;

/**
 * The retail home's content after the sign-in from the app's start, loaded as the home refreshes the member's profile:
 * the card, its points and the weekly offers carousel, whose tile's button activates its offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DashboardHomeTest {

    /**
     * Captured when the instance is created, so restore can put back the choreographer's original
     * frame delay.
     */
    private final Duration frameDelay = ShadowChoreographer.getFrameDelay();
    private TriangleMainActivity activity;
    /**
     * The offer the activation test adds; in the other test it stays null, and teardown's remove
     * then matches nothing.
     */
    private JsonElement record;

    /** The home runs endless animations: a frame comes only as the clock moves on. */
    @Before
    public void framesFollowTheClock() {
        // Set before any activity starts, so every frame in the test uses the 16 ms step.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void restore() throws Exception {
        // Only set once home() has run; if sign-in fails earlier, activity is null and this step
        // is skipped.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(frameDelay);
        // Every read or write of the server's offers array, here and in the test, holds the lock
        // on the server's state object.
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("offers").getAsJsonArray("offers").remove(record);
        }
    }

    /** Signs in from the app's start and waits for the home's card, points and weekly offers. */
    private TriangleDashBoardHomeFragment home() throws Exception {
        // Registering Picasso's content provider gives Picasso a context before the home loads
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        this.activity = activity;
        // The wait has two steps: first until the home fragment is the shown screen, then until
        // its profile-driven text appears.
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);
        AppTestSupport.framesUntil(() -> {
            String shown = AppTestSupport.texts(home.requireView());
            // The wait ends only when the card text, the points amount and an offer title are all
            // on screen together.
            return shown.contains("(0041)") && shown.contains("$40.00") && shown.contains("Fuel bonus");
        });
        return home;
    }

    @Test
    public void theSignedInMembersCardPointsAndWeeklyOffersShow() throws Exception {
        TriangleDashBoardHomeFragment home = home();
        String shown = AppTestSupport.texts(home.requireView());
        assertTrue(shown, shown.contains("(0041)"));
        assertTrue(shown, shown.contains("$40.00"));
        assertTrue(shown, shown.contains("Weekly offers") && shown.contains("Fuel bonus"));
        List<String> codes = new ArrayList<>();
        // The state is cast straight to Success; if the carousel were in any other state, the test
        // would fail with a ClassCastException.
        for (OfferTile tile : ((WeeklyOffersState.Success) home.getViewModel().getWeeklyOffersStateView().getValue()).getOffers()) {
            codes.add(tile.code);
        }
        // Only the first three codes are compared, so any further offers do not change the
        // outcome.
        assertEquals(List.of("W100", "W200", "W300"), codes.subList(0, 3));
    }

    @Test
    public void aCarouselTilesButtonActivatesItsOffer() throws Exception {
        // With offerActivationRequired "Y" and offerActivated "N", this is an offer still waiting
        // to be activated. The object is kept in a field so teardown removes this same element.
        record = JsonParser.parseString("{\"offerCode\":\"W976\",\"offerEndDate\":\"12312030\",\"offerActivationRequired\":\"Y\","
                + "\"offerActivated\":\"N\",\"bonusOfferDescription\":\"Lamp bonus W976\",\"oneTimeUse\":\"Y\",\"redeemed\":\"N\","
                + "\"swappableFlag\":\"N\",\"banner\":\"CTR\",\"displayBanner\":\"CTR\",\"daysLeft\":\"5\","
                + "\"details\":{\"offerShortDesc\":\"Lamp bonus W976\"}}");
        synchronized (ReplacementServer.shared().state) {
            // Added before sign-in, so the home's first offers load already includes it.
            ReplacementServer.shared().state("offers").getAsJsonArray("offers").add(record);
        }
        TriangleDashBoardHomeFragment home = home();
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(home.requireView()).contains("Lamp bonus W976"));

        AppTestSupport.click(home.requireView(), AppTestSupport.buttonBy("Lamp bonus W976"));
        // The wait is on the view model's status; the server record is then read under the lock,
        // expecting its offerActivated field to have turned "Y".
        AppTestSupport.framesUntil(() -> activated(home) == OfferStatus.ACTIVATED);
        synchronized (ReplacementServer.shared().state) {
            assertEquals("Y", record.getAsJsonObject().get("offerActivated").getAsString());
        }
        assertEquals(OfferStatus.ACTIVATED, activated(home));
        // After activation the view model's loading flag must be back to FALSE.
        assertEquals(Boolean.FALSE, home.getViewModel().isLoading().getValue());
    }

    /** The carousel's W976 tile's status, as the home's view model holds it. */
    private static OfferStatus activated(TriangleDashBoardHomeFragment home) {
        // Returns null while the state is not Success or the W976 tile is absent, so the
        // framesUntil wait keeps polling instead of throwing.
        Object state = home.getViewModel().getWeeklyOffersStateView().getValue();
        if (!(state instanceof WeeklyOffersState.Success)) return null;
        for (OfferTile tile : ((WeeklyOffersState.Success) state).getOffers()) {
            if ("W976".equals(tile.code)) return tile.weeklyInfo.weeklyOfferStatus;
        }
        return null;
    }
}
