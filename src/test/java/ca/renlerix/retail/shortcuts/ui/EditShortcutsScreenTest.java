/*
 * Seeds shortcuts in the default shared preferences, adds EditShortcutsFragment to a bare
 * FragmentActivity, and compares its view model with the stored list. The first test sees enabled
 * entries become current shortcuts in stored order and disabled ones become unused. It then
 * removes one shortcut and, after a pause, reads a saved list with the unused entries first and
 * only the remaining current one enabled. The second test gives no arguments, pauses twice, and
 * checks that the saved list has each key once and that an unrelated preference is kept.
 * selectMode is also used by EditShortcutsDragTest.
 */
package ca.renlerix.retail.shortcuts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.shortcuts.edit.EditShortcutsViewModel;
import app.shortcuts.provider.ShortcutsProvider;

import ca.renlerix.retail.shortcuts.data.ShortcutsBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import ca.renlerix.testing.AppTestSupport;

/**
 * Edit shortcuts screen, injected by the app component: the stored list is split into current and unused,
 * a removal is kept in the preferences when the screen pauses.
 */
@RunWith(RobolectricTestRunner.class)
public class EditShortcutsScreenTest {

    /**
     * Returns keys in list order, so assertions compare order as well as content.
     */
    private static List<String> keys(List<ShortcutsBase> shortcuts) {
        List<String> keys = new ArrayList<>();
        for (ShortcutsBase shortcut : shortcuts) keys.add(shortcut.getResourceKey());
        return keys;
    }

    /** The screen in select mode, with flyers on. */
    static EditShortcutsFragment selectMode() {
        EditShortcutsFragment fragment = new EditShortcutsFragment();
        Bundle args = new Bundle();
        // Both flags are true here; EditShortcutsBackTest passes the same two names through its
        // navigation action.
        args.putBoolean("isSelectActive", true);
        args.putBoolean("isFlyerEnabled", true);
        fragment.setArguments(args);
        return fragment;
    }

    @Test
    public void theStoredListIsSplitAndARemovalIsSavedOnPause() {
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("shortcuts_manager_key",
                "[{\"resourceKey\":\"FLYERS\",\"enabled\":true},{\"resourceKey\":\"REWARD\",\"enabled\":false},"
                        + "{\"resourceKey\":\"SCAN_CARD\",\"enabled\":true}]").commit();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        EditShortcutsFragment fragment = selectMode();
        // commitNow creates the fragment's view before returning, so the view model and view can
        // be checked right away.
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        EditShortcutsViewModel viewModel = fragment.getViewModel();
        // The fragment's view is a ComposeView; its texts are composed only after the looper idles
        // on the next line.
        assertTrue(fragment.getView() instanceof ComposeView);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = AppTestSupport.texts(fragment.getView());
        // Rewards is shown as text too, so the screen lists unused shortcuts alongside the current
        // ones.
        assertTrue(shown, shown.contains("Flyers") && shown.contains("Scan card") && shown.contains("Rewards"));
        // REWARD is stored disabled, so it is left out of the current shortcuts, while FLYERS and
        // SCAN_CARD keep their stored order.
        assertEquals(Arrays.asList("FLYERS", "SCAN_CARD"), keys(viewModel.getCurrentShortcuts().getValue()));
        assertEquals(Arrays.asList("REWARD"), keys(viewModel.getUnusedShortcuts().getValue()));

        // Index 1 is SCAN_CARD.
        viewModel.removeShortcut(viewModel.getCurrentShortcuts().getValue().get(1));
        controller.pause();

        List<ShortcutsBase> saved = new ShortcutsProvider(app).readList();
        // The saved order is REWARD, then the just-removed SCAN_CARD, then FLYERS; the flags
        // checked below, false, false, true, mark FLYERS as the only one still current.
        assertEquals(Arrays.asList("REWARD", "SCAN_CARD", "FLYERS"), keys(saved));
        assertEquals(Arrays.asList(false, false, true),
                Arrays.asList(saved.get(0).getEnabled(), saved.get(1).getEnabled(), saved.get(2).getEnabled()));
    }

    @Test
    public void pausingAgainAddsNoDuplicatesAndKeepsOtherSettings() {
        Application app = ApplicationProvider.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("shortcuts_manager_key", "[{\"resourceKey\":\"SCAN_CARD\",\"enabled\":true}]")
                .putString("Locale.Helper.Selected.Language", "fr").commit();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        EditShortcutsFragment fragment = new EditShortcutsFragment();
        // The arguments are empty, so neither select mode nor the flyers flag is set.
        fragment.setArguments(new Bundle());
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // The save runs on each of the two pauses, so this pause, resume, pause sequence shows
        // whether repeated saves add duplicate keys.
        controller.pause().resume().pause();

        // TRIANGLE_SELECT and FLYERS, which were not in the seeded list, are saved ahead of
        // SCAN_CARD, each exactly once.
        assertEquals(Arrays.asList("TRIANGLE_SELECT", "FLYERS", "SCAN_CARD"), keys(new ShortcutsProvider(app).readList()));
        // The language setting written alongside the shortcuts must keep its value "fr" after both
        // saves.
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(app).getString("Locale.Helper.Selected.Language", null));
    }
}
