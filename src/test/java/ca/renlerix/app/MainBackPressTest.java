/*
 * Signs a bank member in through BankMemberLinksTest.signedIn, waits for the bank dashboard home,
 * then navigates the activity's nav controller to the temporary-error destination, which shows the
 * card-reported screen. A back press is sent to the activity and the main looper drained; the
 * current destination must stay the same. The activity field is shared with the @After method,
 * which empties every view-group window so the views the test built are detached.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.bank.employment_info.report_lost_card.report_lost_card_success.ReportCardLostStolenSuccessFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Back on the main screen goes first to the screen its nav host shows: a screen that keeps the back press stays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MainBackPressTest {

    /**
     * Set by the test so release can reach its windows; it stays null if signing in throws, and
     * release checks for that.
     */
    private TriangleMainActivity activity;

    @After
    public void release() {
        if (activity != null) AppTestSupport.windows(activity).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void aScreenThatKeepsTheBackPressStays() throws Exception {
        activity = BankMemberLinksTest.signedIn("bo.back", "TR-8791", "OMX", new Intent());
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof BankDashBoardHomeFragment);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8791");
        // The destination is named for a temporary error, yet the test waits for
        // ReportCardLostStolenSuccessFragment below; the bundle carries the same reference id the
        // member signed in with.
        activity.navController.navigate(R.id.link_to_fragment_temporary_error, args);
        // The view check matters: a back press sent before the fragment has its view could reach
        // the activity instead of the screen.
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof ReportCardLostStolenSuccessFragment
                && MainActivityRoutesTest.shown(activity).getView() != null);

        // The card-reported screen answers the back press itself (its Done leads on).
        activity.onBackPressed();
        // Drains whatever the back press posted before reading the destination, so a navigation
        // scheduled on the looper would show up in the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.link_to_fragment_temporary_error, activity.navController.getCurrentDestination().getId());
    }
}
