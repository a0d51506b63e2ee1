/*
 * Signs a member in to the settings list, walks delete account's two pages and the confirm dialog,
 * then checks the retail service's users table in the shared replacement server.
 * deleteFromSettings saves a deep copy of the member's server record before anything changes, and
 * restore puts that copy back, because the tests of one run share the server's members. For the
 * refused case the member is removed from the server first, so the deletion fails and the failure
 * dialog shows on settings. restore also closes the screen, logs out of Gigya and resets the
 * static login status.
 */
package ca.renlerix.app;

import static ca.renlerix.testing.AppTestSupport.click;
import static ca.renlerix.testing.AppTestSupport.tagged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;

import app.gigya.Account2;
import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.deleteaccount.DeleteAccountFragment;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.testing.AppTestSupport;

import com.gigya.android.sdk.Gigya;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * Delete account from the settings list (the home header's settings icon): the member goes through both pages and
 * confirms; the retail service deletes the account. A deletion that the service refuses shows the failure dialog back on
 * settings; its OK button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SettingsDeleteAccountTest {

    /**
     * Key of the member in the retail_auth users object; restore adds the saved record back under
     * it.
     */
    private static final String MEMBER = "alex.tremblay@example.com";
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;
    /**
     * Stays null if a test fails before the copy is taken, so restore adds nothing.
     */
    private JsonElement member;

    /**
     * Returns the live users object, so any removal made through it changes what the server
     * answers.
     */
    private static JsonObject users() throws Exception {
        return ReplacementServer.shared().state("retail_auth").getAsJsonObject("users");
    }

    @After
    public void restore() throws Exception {
        if (screen != null) screen.close();
        // The tests of one run share the server's members: the deleted one is given back.
        synchronized (ReplacementServer.shared().state) {
            if (member != null) users().add(MEMBER, member);
        }
        // Logs out of Gigya so the next test does not start with this sign-in.
        Gigya.getInstance(Account2.class).logout();
        DateFormatUtils.loginStatus = loginStatus;
    }

    /** Signs in from the app's start, opens delete account from settings and confirms on both pages and in the dialog. */
    private void deleteFromSettings(boolean refused) throws Exception {
        screen = new SettingsRows(true);
        AppTestSupport.resumeComposeUiDispatcher();
        // A deep copy, so later changes to the stored object cannot change the record restore puts
        // back.
        member = users().get(MEMBER).deepCopy();
        if (refused) {
            // The retail service no longer has the member.
            synchronized (ReplacementServer.shared().state) {
                users().remove(MEMBER);
            }
        }
        screen.row(row -> row == SettingsItem.DELETE_ACCOUNT).itemView.performClick();
        // Waits for the fragment's view as well, because the continue-button clicks search that
        // view.
        AppTestSupport.idleUntil(() -> screen.screen() instanceof DeleteAccountFragment && screen.screen().getView() != null);
        View delete = screen.screen().getView();
        click(delete, tagged("deleteAccountFirstScreen:continueButton"));
        click(delete, tagged("deleteAccountSecondScreen:continueButton"));
        // The confirm dialog is the most recent dialog; its decor view holds the Compose nodes
        // searched below.
        View confirmDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String confirm = screen.host.getString(ca.renlerix.retail.account.core.common.deleteaccount.R.string.delete_account_dialog_positive);
        // A node's Text semantics prints as a list, so "[X]" becomes "X" once the leading "[" and
        // trailing "]" are stripped. A node with no text gives "null" and never matches.
        click(confirmDialog, n -> confirm.equals(String.valueOf(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null)).replaceAll("^\\[|\\]$", "")));
    }

    @Test
    public void aConfirmedDeletionDeletesTheRetailAccount() throws Exception {
        deleteFromSettings(false);

        JsonObject users = users();
        // users is the live object, so polling it sees the deletion when the server makes it.
        AppTestSupport.idleUntil(() -> !users.has(MEMBER));
        assertFalse(users.has(MEMBER));
        // The deletion must also move the app off the delete-account screen and sign the member
        // out of Gigya.
        AppTestSupport.idleUntil(() -> !(screen.screen() instanceof DeleteAccountFragment));
        assertFalse(Gigya.getInstance(Account2.class).isLoggedIn());
    }

    @Test
    public void aRefusedDeletionShowsTheFailureDialogOnSettings() throws Exception {
        deleteFromSettings(true);

        // Back on settings, the failure dialog shows; OK closes it.
        AppTestSupport.idleUntil(() -> screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") != null);
        // A refused deletion returns to settings before the failure dialog shows.
        assertTrue(screen.screen() instanceof AccountSettingsFragment);
        DialogFragment failure = (DialogFragment) screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment");
        AppTestSupport.idleUntil(() -> failure.getView() != null);
        TextView heading = failure.getView().findViewById(R.id.footer_text_5eb);
        assertEquals(screen.host.getString(R.string.settings_delete_account_failure_heading), heading.getText().toString());
        failure.getView().findViewById(R.id.button_4fc).performClick();
        AppTestSupport.idleUntil(() -> screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment") == null);
        assertNull(screen.host.getSupportFragmentManager().findFragmentByTag("CtcDialogFragment"));
        // After OK the nav controller is still on the settings destination.
        assertEquals(R.id.action_home_to_account_settings, screen.navHost.getNavController().getCurrentDestination().getId());
    }
}
