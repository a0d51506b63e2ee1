/*
 * Checks the shortcut-editing view model and the provider behind it without any screen. The view
 * model holds two LiveData lists, current and unused. Adding a shortcut moves it from unused to
 * current and enables it; removing it moves it back to the end of unused and disables it. Each
 * move posts one analytics event on the bus. The provider reads the list from default shared
 * preferences under one key, falling back to defaults, and a filter helper trims the defaults by
 * three flags.
 */
package app.shortcuts.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import analytics2.AnalyticsEventBus;

import app.shortcuts.provider.ShortcutsProvider;

import ca.renlerix.retail.analytics.event.dratabex.BankDashboardEvent;
import ca.renlerix.retail.shortcuts.data.ShortcutsBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dralafen.NetworkLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Edit shortcuts: the stored list is read, a shortcut is added and removed, each with its event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditShortcutsTest {

    /**
     * Reduces shortcuts to their resource keys so that order and content compare with a single
     * equals.
     */
    private static List<String> keys(List<ShortcutsBase> shortcuts) {
        List<String> keys = new ArrayList<>();
        for (ShortcutsBase shortcut : shortcuts) keys.add(shortcut.getResourceKey());
        return keys;
    }

    @Test
    public void addAndRemoveMoveAShortcutBetweenTheListsAndPostTheirEvents() {
        Application app = ApplicationProvider.getApplicationContext();
        ShortcutsProvider provider = new ShortcutsProvider(app);
        AnalyticsEventBus bus = new AnalyticsEventBus();
        List<String> events = new ArrayList<>();
        // The listener records only event names and casts each event to the dashboard event type,
        // so any other type posted would throw here.
        bus.getListeners().add(event -> events.add(((BankDashboardEvent) event).getEventName()));
        EditShortcutsViewModel viewModel = new EditShortcutsViewModel(new NetworkLiveData(app), provider, bus);

        // Nothing stored yet: the nine defaults, all unused.
        List<ShortcutsBase> stored = provider.readList();
        assertEquals(9, stored.size());
        // The unused list is seeded by hand before adding, since the view model works from
        // whatever this LiveData holds.
        viewModel.getUnusedShortcuts().setValue(stored);

        // Index 3 of the defaults is the scan-card shortcut, as the key check below confirms.
        ShortcutsBase scanCard = stored.get(3);
        viewModel.addShortcut(scanCard);
        assertEquals(Arrays.asList("SCAN_CARD"), keys(viewModel.getCurrentShortcuts().getValue()));
        assertTrue(scanCard.getEnabled());
        // Nine minus the one added leaves eight unused.
        assertEquals(8, viewModel.getUnusedShortcuts().getValue().size());

        viewModel.removeShortcut(scanCard);
        assertTrue(viewModel.getCurrentShortcuts().getValue().isEmpty());
        List<ShortcutsBase> unused = viewModel.getUnusedShortcuts().getValue();
        // A removed shortcut goes to the end of the unused list, not back to its old index 3.
        assertEquals("SCAN_CARD", unused.get(unused.size() - 1).getResourceKey());
        assertFalse(scanCard.getEnabled());
        // Exactly two events are posted, the add and then the remove, in that order.
        assertEquals(Arrays.asList("triangle_shortcut_scan_card_add", "triangle_shortcut_scan_card_remove"), events);
    }

    @Test
    public void aStoredListIsReadBackInItsOrderAndMalformedJsonGivesNone() {
        Application app = ApplicationProvider.getApplicationContext();
        ShortcutsProvider provider = new ShortcutsProvider(app);
        // commit writes synchronously rather than in the background as apply does, so the read
        // below sees the new value.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("shortcuts_manager_key",
                "[{\"resourceKey\":\"FLYERS\",\"enabled\":true},{\"resourceKey\":\"REWARD\",\"enabled\":false}]").commit();
        // The stored array's order is kept, and each enabled flag is read from its own entry.
        List<ShortcutsBase> read = provider.readList();
        assertEquals(Arrays.asList("FLYERS", "REWARD"), keys(read));
        assertTrue(read.get(0).getEnabled());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("shortcuts_manager_key", "{not json").commit();
        // Malformed JSON yields an empty list, not an exception and not the defaults.
        assertTrue(provider.readList().isEmpty());
    }

    @Test
    public void filterHidesStatementsForSupplementalUsersAndGatesSelectAndFlyers() {
        List<ShortcutsBase> all = new ShortcutsProvider(ApplicationProvider.getApplicationContext()).defaultShortcuts();
        // With the first flag true and the other two false, five of the nine defaults remain, in
        // default order.
        assertEquals(Arrays.asList("PAYMENT_PLANS", "SCAN_CARD", "REWARD", "MASTER_CARD", "SWAP_OFFERS"),
                keys(ShortcutsUtilKtKt.filterShortcuts(all, true, false, false)));
        // With the first flag false and the other two true, none of the nine defaults is dropped.
        assertEquals(9, ShortcutsUtilKtKt.filterShortcuts(all, false, true, true).size());
    }
}
