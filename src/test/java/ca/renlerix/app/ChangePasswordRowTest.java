/*
 * Drives the account settings screen through SettingsRows: a click on the CHANGE_PASSWORD row must
 * bring the nav controller to action_to_changepassword. The button that makes up that screen's
 * whole view must then start a view intent for the password page. The test reads the static
 * DateFormatUtils.loginStatus when the instance is built and writes it back after the test, along
 * with closing the screen, so later tests in the same process start from the same value.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.change_password.ChangePasswordFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;

/**
 * Account settings' change-password row (the home header's settings icon) opens the change-password screen
 * (action_to_changepassword), whose button opens the change-password page in the browser.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ChangePasswordRowTest {

    /**
     * Read when JUnit builds the instance, before the test body runs, so restore() puts back the
     * value the test started from.
     */
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;

    @After
    public void restore() {
        if (screen != null) screen.close();
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void theRowOpensTheScreenWhoseButtonOpensThePasswordPage() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row == SettingsItem.CHANGE_PASSWORD).itemView.performClick();
        // Navigation completes on the looper, so the wait covers both the fragment being shown and
        // its view being created; requireView below needs that view.
        AppTestSupport.idleUntil(() -> screen.screen() instanceof ChangePasswordFragment && screen.screen().getView() != null);
        assertEquals(R.id.action_to_changepassword, screen.navHost.getNavController().getCurrentDestination().getId());

        Button button = (Button) screen.screen().requireView();
        assertEquals("Change password", button.getText().toString());
        button.performClick();
        Intent page = shadowOf(screen.host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:8089/legal/change-password-en", page.getDataString());
    }
}
