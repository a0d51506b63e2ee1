/*
 * Signs a member in through the main activity and waits until the bank dashboard home is on screen
 * with its has-bank-account value true. It then taps the add-shortcuts label and checks that the
 * main looper drains, meaning nothing keeps asking for frames. Next it enables the Master Card
 * shortcut on the edit screen and goes back through the tagged back button. Finally it reads the
 * stored list through ShortcutsProvider and expects MASTER_CARD to be the only enabled key.
 * shown() resolves the on-screen destination, and the After method empties every window's view
 * group so views do not outlive the test.
 */
package ca.renlerix.retail.shortcuts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.shortcuts.provider.ShortcutsProvider;
import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.retail.shortcuts.data.ShortcutsBase;
import ca.renlerix.testing.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The bank dashboard's "Add shortcuts": the edit screen opens and settles, a shortcut added there is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddShortcutsFromTheDashboardTest {

    /**
     * Set inside the test; the After method checks for null so a test that fails before sign-in
     * does not also throw during cleanup.
     */
    private TriangleMainActivity main;

    @After
    public void closeScreens() {
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    private Fragment shown() {
        // The primary navigation fragment of the nav host's child fragment manager is the
        // destination currently on screen.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Whether the main looper runs out of work (an endless animation asks for a frame in every frame). */
    private static boolean settles() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The loop runs at most 5000 tasks, so a looper that never empties ends the loop and
        // returns false instead of hanging the test.
        for (int i = 0; i < 5000 && !looper.isIdle(); i++) looper.runOneTask();
        return looper.isIdle();
    }

    @Test
    public void addShortcutsOpensSettlesAndKeepsTheAddedShortcut() throws Exception {
        main = BankMemberLinksTest.signedIn("ada.shortcuts", "TR-8821", "OMX", new Intent());
        // The click waits until the has-bank-account value is exactly TRUE; a null or false value
        // keeps the test idling.
        AppTestSupport.idleUntil(() -> shown() instanceof BankDashBoardHomeFragment && shown().getView() != null
                && Boolean.TRUE.equals(((BankDashBoardHomeFragment) shown()).getViewModel().getHasBankAccount().getValue()));
        AppTestSupport.click(shown().requireView(), main.getString(R.string.add_shortcuts_label));
        assertTrue("the app keeps asking for frames", settles());
        assertTrue(String.valueOf(shown()), shown() instanceof EditShortcutsFragment);

        AppTestSupport.click(shown().requireView(), main.getString(R.string.shortcut_master_card));
        // The choice is read back only after the tagged back button has returned to the dashboard
        // and its view exists again.
        AppTestSupport.click(shown().requireView(), AppTestSupport.tagged("backButton"));
        AppTestSupport.idleUntil(() -> shown() instanceof BankDashBoardHomeFragment && shown().getView() != null);

        List<String> kept = new ArrayList<>();
        // Only enabled entries are collected, so disabled shortcuts kept in the stored list do not
        // affect the expected result.
        for (ShortcutsBase shortcut : new ShortcutsProvider(main).readList()) if (shortcut.getEnabled()) kept.add(shortcut.getResourceKey());
        assertEquals(List.of("MASTER_CARD"), kept);
        // The dashboard reached on the way back must also let the looper run out of work.
        assertTrue(settles());
    }
}
