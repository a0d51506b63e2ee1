/*
 * Opens account settings through SettingsRows, clicks the FIND_US row and waits for a
 * FindUsFragment with a view. It then waits for the fragment's recycler view to have items and
 * checks their exact count. The static loginStatus is restored and the screen closed after the
 * test, in the same order as the other settings-row tests.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import androidx.recyclerview.widget.RecyclerView;
import ca.renlerix.retail.account.find_us.FindUsFragment;
import ca.renlerix.testing.AppTestSupport;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import product.ProductCode;

/** The account settings' "Find us" row (the home header's settings icon) opens the Find us screen with its banners. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class FindUsSettingsRouteTest {

    /**
     * Read when the instance is built, before the test body changes anything.
     */
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows rows;

    @After
    public void restore() {
        if (rows != null) rows.close();
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void theFindUsRowOpensTheFindUsScreen() throws Exception {
        rows = new SettingsRows(true);
        rows.row(item -> item == SettingsItem.FIND_US).itemView.performClick();

        AppTestSupport.idleUntil(() -> rows.screen() instanceof FindUsFragment && rows.screen().getView() != null);
        // The message names the screen actually found when the type check fails.
        assertTrue(String.valueOf(rows.screen()), rows.screen() instanceof FindUsFragment);
        RecyclerView banners = ((FindUsFragment) rows.screen()).binding.recyclerView;
        // The adapter may still be empty when the view appears, so the count is read only once it
        // is non-zero; a list that is only partly filled would still miss the exact count.
        AppTestSupport.idleUntil(() -> banners.getAdapter().getItemCount() > 0);
        // header, sub-header, six banners, then the closing space
        assertEquals(9, banners.getAdapter().getItemCount());
    }
}
