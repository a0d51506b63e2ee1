/*
 * Signs a member in through the app's login, opens account settings from the home header, taps the
 * scan card row and checks that the scan card screen shows the card number it was navigated with.
 * The shared static login status is saved when the test instance is made and put back after each
 * test. The settings host is closed so its views don't outlive the test.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;

/** The settings' scan card row (the home header's settings icon, then action_to_scancard) shows the member's loyalty card to scan. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsScanCardTest {

    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows rows;

    @After
    public void restore() {
        if (rows != null) rows.close();
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void theScanCardRowShowsTheMembersCard() throws Exception {
        rows = new SettingsRows(true);
        // row() polls until the adapter lists SCAN_CARD, then creates and binds a fresh holder, so
        // this click runs the adapter's own bound handler.
        RecyclerView.ViewHolder row = rows.row(item -> item == SettingsItem.SCAN_CARD);
        row.itemView.performClick();
        AppTestSupport.idleUntil(() -> rows.screen() instanceof ScanCardFragment && rows.screen().getView() != null);

        assertEquals(R.id.action_to_scancard, rows.navHost.getNavController().getCurrentDestination().getId());
        String number = rows.screen().requireArguments().getString("cardNumber");
        assertTrue(number != null && !number.isEmpty());
        // Non-digits are dropped on both sides, so spacing added for display doesn't matter: "1234
        // 5678" and "12345678" both become "12345678".
        assertEquals(number.replaceAll("\\D", ""),
                ((ScanCardFragment) rows.screen()).binding.ctmLoyaltyCodeTV.getText().toString().replaceAll("\\D", ""));
    }
}
