/*
 * Checks that tapping a posted transaction on the card screen opens its details screen, showing
 * merchant, amount, date and the first detail rows. The app starts signed in with a deep link to
 * the card screen, and the tap is a real touch sequence sent to the root view. The other tests of
 * this package use the static helpers tap, masterCard, shown and find to start the card screen in
 * a nav graph, read its text and find views by text.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.bank.card.transactions.trasaction_details.TransactionDetailsFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Transaction details: a tap on a posted transaction of the MasterCard screen loads its details and opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TransactionDetailsTest {

    private TriangleMainActivity main;

    @After
    public void closeScreens() {
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    private Fragment screen() {
        // The nav host fragment holds the screens, and its primary navigation fragment is the one
        // currently on display.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void tappingAPostedTransactionOpensItsDetails() throws Exception {
        // Starts the activity signed in, with a deep-link extra that leads to the card screen.
        main = BankMemberLinksTest.signedIn("theo.details", "TR-7311", "OMX", new Intent().putExtra("deeplink", "https://www.example.ca/mastercard"));
        AppTestSupport.idleUntil(() -> screen() instanceof MasterCardFragment && screen().getView() != null
                && MasterCardFragmentTest.shown(screen().getView()).contains("HARDWARE STORE 112"));

        // A real touch is sent instead of performClick, so the event reaches the row the way a
        // finger would.
        tap(find(screen().requireView(), "HARDWARE STORE 112"));
        AppTestSupport.idleUntil(() -> screen() instanceof TransactionDetailsFragment && screen().getView() != null
                && MasterCardFragmentTest.shown(screen().getView()).contains("Dec. 9, 2026"));
        assertTrue(String.valueOf(screen()), screen() instanceof TransactionDetailsFragment);

        String shown = MasterCardFragmentTest.shown(screen().requireView());
        // Merchant, amount and date, then the first detail rows: category (a code the list lacks) and posting date
        assertTrue(shown, shown.contains("HARDWARE STORE 112|$54.20|Dec. 8, 2026|Cards details category|--------|Cards details posting date|Dec. 9, 2026|"));
    }

    /** A finger's tap on the middle of the view, once it is scrolled into sight: it reaches whatever is under it. */
    static void tap(View view) {
        // Asks the view's ancestors to scroll it fully into sight at once, then idles the main
        // looper so the scroll and layout finish before the position is read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Centre in window coordinates: a view at (0, 300) that is 1080 wide and 200 high is
        // tapped at (540, 400).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Sent to the root view, so the event goes through normal hit-testing and lands on
        // whatever is drawn at that point; down and up share the down time, and the up comes 50 ms
        // later.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles again so click handlers posted by the touch run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's nav host, started on the MasterCard screen, once its posted transactions show. */
    static NavHostFragment masterCard(AppTestSupport.Host host) throws InterruptedException {
        // Starts the graph at this id with empty arguments and returns only after the seeded
        // posted transaction shows, so callers get a loaded screen.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankDashboardHomeFragment_to_mastercardFragment, new Bundle());
        AppTestSupport.idleUntil(() -> shown(navHost).contains("HARDWARE STORE 112"));
        return navHost;
    }

    static String shown(NavHostFragment navHost) {
        Fragment screen = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Returns an empty string while there is no screen or its view is not created yet, so
        // polling predicates can call it from the start.
        return screen == null || screen.getView() == null ? "" : MasterCardFragmentTest.shown(screen.getView());
    }

    static TextView find(View view, String text) {
        // Exact match only: contentEquals compares the whole text, so a view whose text merely
        // contains the string is skipped, and the first match in depth-first order is returned.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
