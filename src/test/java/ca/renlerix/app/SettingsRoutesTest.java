/*
 * Opens the settings list, taps the row for one settings item, waits for the target fragment and
 * its view, and checks the nav controller's current destination id. For contact us it also waits
 * for the screen's items to load and requires at least one. restore closes the screen and resets
 * the static login status.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.contact_us.ContactUsFragment;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;

/**
 * Account settings' contact-us row (the home header's settings icon) opens the contact list (action_to_contactus), and its merge-card row, for a
 * member with no merge under way, the merge-card screen (action_to_cardmerge).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsRoutesTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;

    @After
    public void restore() {
        if (screen != null) screen.close();
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void theContactUsRowOpensTheContactList() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row == SettingsItem.CONTACT_US).itemView.performClick();
        // The navigation finishes asynchronously, so this waits for the fragment and its view
        // before the destination is read.
        AppTestSupport.idleUntil(() -> screen.screen() instanceof ContactUsFragment && screen.screen().getView() != null);
        assertEquals(R.id.action_to_contactus, screen.navHost.getNavController().getCurrentDestination().getId());
        ContactUsFragment contactUs = (ContactUsFragment) screen.screen();
        // The items value is null until the view model has loaded them, so the empty check waits
        // for a non-null list.
        AppTestSupport.idleUntil(() -> contactUs.getViewModel().items.getValue() != null);
        assertFalse(contactUs.getViewModel().items.getValue().isEmpty());
    }

    @Test
    public void theMergeCardRowOpensTheMergeScreen() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row == SettingsItem.TRIANGLE_MERGE_CARD).itemView.performClick();
        AppTestSupport.idleUntil(() -> screen.screen() instanceof DalviZoFragment && screen.screen().getView() != null);
        // The merge-card row reaches action_to_cardmerge for this member, who has no merge under
        // way.
        assertEquals(R.id.action_to_cardmerge, screen.navHost.getNavController().getCurrentDestination().getId());
    }
}
