/*
 * Seeds two enabled shortcuts in the default shared preferences and starts the app's nav graph on
 * destination id_779 inside a bare FragmentActivity. It then navigates to the edit-shortcuts
 * screen in select mode with flyers on, removes the second current shortcut through the view model
 * and clicks the toolbar's tagged back button. The nav controller must return to id_779, and
 * ShortcutsProvider must read FLYERS as the only enabled key. The After method tears the activity
 * down and deletes the preference key so the seeded list is not left behind.
 */
package ca.renlerix.retail.shortcuts.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.shortcuts.edit.EditShortcutsViewModel;
import app.shortcuts.provider.ShortcutsProvider;
import ca.renlerix.app.R;
import ca.renlerix.retail.shortcuts.data.ShortcutsBase;
import ca.renlerix.testing.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Edit shortcuts on the app's nav graph: the toolbar's back button leaves the screen, and the edit made is kept. */
@RunWith(RobolectricTestRunner.class)
public class EditShortcutsBackTest {

    /**
     * Kept as a field so the After method can pause, stop and destroy the same activity.
     */
    private ActivityController<FragmentActivity> controller;

    @After
    public void release() {
        controller.pause().stop().destroy();
        // commit writes synchronously, so the key is gone before cleanup returns.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .remove("shortcuts_manager_key").commit();
    }

    @Test
    public void theToolbarBackButtonLeavesAndKeepsTheRemoval() throws Exception {
        // The edit screen's content is Compose, so the Compose UI dispatcher is resumed before any
        // screen is built.
        AppTestSupport.resumeComposeUiDispatcher();
        Application app = ApplicationProvider.getApplicationContext();
        // The stored list is JSON of resourceKey and enabled pairs, both enabled, in the order
        // FLYERS then SCAN_CARD.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("shortcuts_manager_key",
                "[{\"resourceKey\":\"FLYERS\",\"enabled\":true},{\"resourceKey\":\"SCAN_CARD\",\"enabled\":true}]").commit();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The screen opens over another destination of the graph, as from the home's shortcuts row.
        NavHostFragment navHost = AppTestSupport.startGraph(controller.get(), R.xml.nav_graph, R.id.id_779, new Bundle());
        NavController nav = navHost.getNavController();
        Bundle args = new Bundle();
        args.putBoolean("isSelectActive", true);
        args.putBoolean("isFlyerEnabled", true);
        // These are the same two arguments EditShortcutsScreenTest.selectMode sets, passed here
        // through the navigation action instead of setArguments.
        nav.navigate(R.id.action_shortcuts_edit_fragment, args);
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof EditShortcutsFragment
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        EditShortcutsFragment screen = (EditShortcutsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        EditShortcutsViewModel viewModel = screen.getViewModel();
        // Index 1 is SCAN_CARD, the second seeded entry, so FLYERS alone should stay enabled.
        viewModel.removeShortcut(viewModel.getCurrentShortcuts().getValue().get(1));
        // Idling runs the work the removal posted before the back button is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        AppTestSupport.click(screen.requireView(), AppTestSupport.tagged("backButton"));
        // The pop completes on the main looper, so the test waits for the current destination to
        // become id_779 before asserting.
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.id_779);
        assertEquals(R.id.id_779, nav.getCurrentDestination().getId());
        List<String> enabled = new ArrayList<>();
        // Reading through ShortcutsProvider checks what was written to the preferences, not just
        // the view model's state.
        for (ShortcutsBase shortcut : new ShortcutsProvider(app).readList()) {
            if (shortcut.getEnabled()) enabled.add(shortcut.getResourceKey());
        }
        assertEquals(List.of("FLYERS"), enabled);
    }
}
