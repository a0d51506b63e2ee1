package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import ca.renlerix.retail.card_transactions.TransactionsPagerFragment;
import ca.renlerix.retail.card_transactions.TransactionsPagerFragmentArgs;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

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
 * The retail home's card section: a tap on the card (number and points) opens the member's rewards card
 * (loyaltyCardStatusFragment); a rewards card of type A, sub type 2 also shows its thumbnail, which opens it too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomeRewardCardTapTest {

    private final Duration frameDelay = ShadowChoreographer.getFrameDelay();
    private TriangleMainActivity activity;

    /** The card screens run endless animations: a frame comes only as the clock moves on. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void restore() throws Exception {
        // The rewards card's composition goes with its views: its endless animation (the pulsing toggle) would
        // otherwise keep asking later tests' looper for frames.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        ShadowChoreographer.setPaused(false);
        ShadowChoreographer.setFrameDelay(frameDelay);
        synchronized (ReplacementServer.shared().state) {
            card().remove("triangleType");
        }
    }

    /** The signed-in member's card, LMS-1004, in the replacement server. */
    private static JsonObject card() throws Exception {
        for (JsonElement c : ReplacementServer.shared().state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            if ("LMS-1004".equals(c.getAsJsonObject().get("lmsProfileId").getAsString())) return c.getAsJsonObject();
        }
        throw new AssertionError("no card LMS-1004");
    }

    /** Signs in and waits for the home's card, the member's 6362730000000041, shown by its last four digits. */
    private TriangleMainActivity home() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        this.activity = activity;
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(home.requireView()).contains("(0041)"));
        return activity;
    }

    @Test
    public void tappingTheHomeCardOpensTheRewardsCard() throws Exception {
        TriangleMainActivity activity = home();
        // A card with no type has no thumbnail.
        assertFalse(AppTestSupport.shows(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("dashboard:rewards-card-thumbnail")));

        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), "(0041)");
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TransactionsPagerFragment);

        assertEquals(R.id.loyaltyCardStatusFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(TransactionsPagerFragmentArgs.fromBundle(
                MainActivityRoutesTest.shown(activity).requireArguments()).getOpenRewardsTab());
    }

    @Test
    public void anAType2CardShowsItsThumbnailWhichOpensTheRewardsCard() throws Exception {
        JsonObject type = new JsonObject();
        type.addProperty("rewardsCardType", "A");
        type.addProperty("rewardsCardSubType", "2");
        synchronized (ReplacementServer.shared().state) {
            card().add("triangleType", type);
        }
        TriangleMainActivity activity = home();

        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("dashboard:rewards-card-thumbnail"));
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TransactionsPagerFragment);
        assertEquals(R.id.loyaltyCardStatusFragment, activity.navController.getCurrentDestination().getId());
    }
}
