/*
 * Signs in through the shared login helper, waits for the home dashboard, then taps the view
 * tagged for the scan card and checks the card screen. One test matches the card number argument
 * against the account repository's loyalty card. The other checks that the window brightness is
 * raised while the card shows and given back after its back button. release() empties each
 * window's views so one test's screens do not run on into the next.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.WindowManager;
import android.view.ViewGroup;

import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The retail home's scan-card button (cTMoneyInformationFragment): the member's card screen, with the card's number. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RetailHomeScanCardTest {

    private TriangleMainActivity activity;

    @After
    public void release() {
        // Only ViewGroup windows can drop their children; other window views are left as they are.
        if (activity != null) AppTestSupport.windows(activity).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void theScanCardActionOpensTheMembersCard() throws Exception {
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        TriangleDashBoardHomeFragment home = (TriangleDashBoardHomeFragment) MainActivityRoutesTest.shown(activity);

        // The scan-card button beside the home card's balance.
        AppTestSupport.click(home.requireView(), AppTestSupport.tagged("dashboard:scan-card"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof ScanCardFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);

        assertEquals(R.id.cTMoneyInformationFragment, activity.navController.getCurrentDestination().getId());
        // The expected number comes from the home's own view model, so the test follows whichever
        // account the sign-in loaded.
        assertEquals(home.getViewModel().getAccountRepository().getAccount().getLoyaltyCard().getNumber(),
                MainActivityRoutesTest.shown(activity).requireArguments().getString("cardNumber"));
    }

    @Test
    public void leavingTheCardGivesTheScreenBrightnessBack() throws Exception {
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);
        AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("dashboard:scan-card"));
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof ScanCardFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);
        // With a delta of 0, the card screen must set exactly 0.7.
        assertEquals(0.7f, activity.getWindow().getAttributes().screenBrightness, 0f);

        ((ScanCardFragment) MainActivityRoutesTest.shown(activity)).binding.backIB.performClick();
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TriangleDashBoardHomeFragment);

        // BRIGHTNESS_OVERRIDE_NONE means no override, so leaving the card must clear the override
        // rather than set some other value.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.getWindow().getAttributes().screenBrightness, 0f);
    }
}
