package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import ca.renlerix.retail.card_transactions.TransactionsPagerFragment;
import ca.renlerix.retail.card_transactions.TransactionsPagerFragmentArgs;
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The retail home's card (number and points): a tap opens the member's rewards card (loyaltyCardStatusFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class HomeRewardCardTapTest {

    /** The card screens run endless animations: a frame comes only as the clock moves on. */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void tappingTheHomeCardOpensTheRewardsCard() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        TriangleMainActivity activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);
        // The member's card 6362730000000041, shown by its last four digits.
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(home.requireView()).contains("(0041)"));

        AppTestSupport.click(home.requireView(), "(0041)");
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TransactionsPagerFragment);

        assertEquals(R.id.loyaltyCardStatusFragment, activity.navController.getCurrentDestination().getId());
        assertTrue(TransactionsPagerFragmentArgs.fromBundle(
                MainActivityRoutesTest.shown(activity).requireArguments()).getOpenRewardsTab());
    }
}
