/*
 * Checks that tapping the member's card on the rewards tab opens the card's barcode screen. It
 * uses RewardsFragmentTest's helpers to sign in and open the rewards tab. It waits for the number
 * ending 0041 and then taps the view tagged "Rewards:rewardCard". It then checks the navigation
 * destination and that the barcode screen's number text ends in 0041. The tearDown passes the
 * activity to RewardsFragmentTest.letGo, which clears the windows and restores the frame timing.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;
import com.dratabex.triangle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A tap on the member's card on the rewards tab that the home's card opens shows the card's barcode screen with its number. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsCardBarcodeTest {

    /**
     * Stays null if opening the card fails; letGo then skips the windows and only restores the
     * frame timing.
     */
    private TriangleMainActivity activity;

    @After
    public void tearDown() {
        RewardsFragmentTest.letGo(activity);
    }

    @Test
    public void tappingTheCardOpensItsBarcode() throws Exception {
        activity = RewardsFragmentTest.openTheRewardsCard();
        View rewards = RewardsFragmentTest.rewards(activity).requireView();
        // The tap only hits the card after its number has been drawn.
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(rewards).contains("0041"));

        AppTestSupport.click(rewards, AppTestSupport.tagged("Rewards:rewardCard"));
        // Waits for the view as well as the fragment, because findViewById below needs the barcode
        // screen's view.
        AppTestSupport.framesUntil(() -> MainActivityRoutesTest.shown(activity) instanceof ScanCardFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);

        assertEquals(R.id.barScannerFragment, activity.navController.getCurrentDestination().getId());
        TextView number = MainActivityRoutesTest.shown(activity).requireView().findViewById(R.id.ctmLoyaltyCodeTV);
        assertTrue(number.getText().toString(), number.getText().toString().endsWith("0041"));
    }
}
