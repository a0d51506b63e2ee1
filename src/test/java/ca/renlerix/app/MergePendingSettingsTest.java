/*
 * Sets the shared ReplacementServer's loyalty member mergeStatus to PENDING, opens a SettingsRows
 * screen and waits until the view model's account reports AccountCategory.PENDING. Clicking the
 * TRIANGLE_MERGE_CARD row must land on dalviZoErrorDialogNavigation with a MergeStatusErrorDialog
 * showing the pending message. Its positive button must dismiss it and return to
 * action_home_to_account_settings. The @After method closes the screen and puts back the saved
 * mergeStatus and DateFormatUtils.loginStatus, since both live in static state.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import account.AccountCategory;

import android.content.DialogInterface;
import android.app.AlertDialog;
import android.widget.TextView;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * Account settings' merge-card row (the home header's settings icon), for a member whose card merge is pending (the profile's mergeStatus), opens the
 * merge-status dialog of the nav graph (dalviZoErrorDialogNavigation) instead of the merge screen; its button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MergePendingSettingsTest {

    /**
     * Captured before the test body runs, so restore can put the earlier value back.
     */
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    /**
     * The member's mergeStatus before the test; if the member had none, get returns null and
     * JsonObject.add stores JSON null rather than removing the key.
     */
    private JsonElement mergeStatus;
    private SettingsRows screen;

    private static JsonObject member() throws Exception {
        return ReplacementServer.shared().state("loyaltycards").getAsJsonObject("member");
    }

    @After
    public void restore() throws Exception {
        if (screen != null) screen.close();
        // Taken on the same lock the test holds while writing, so the member is never changed
        // under another holder of that lock.
        synchronized (ReplacementServer.shared().state) {
            member().add("mergeStatus", mergeStatus);
        }
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void aPendingMergeShowsTheMergeStatusDialogThatItsButtonCloses() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            mergeStatus = member().get("mergeStatus");
            member().addProperty("mergeStatus", "PENDING");
        }
        screen = new SettingsRows(true);
        AppTestSupport.idleUntil(() ->
                screen.settings.getViewModel().loyaltyRepository.getAccount().getMergeStatus() == AccountCategory.PENDING);
        screen.row(row -> row == SettingsItem.TRIANGLE_MERGE_CARD).itemView.performClick();
        // getDialog is null until the DialogFragment has created its dialog, hence the three
        // checks in order.
        AppTestSupport.idleUntil(() -> dialog(screen) != null && dialog(screen).getDialog() != null
                && dialog(screen).getDialog().isShowing());
        assertEquals(R.id.dalviZoErrorDialogNavigation, screen.navHost.getNavController().getCurrentDestination().getId());
        AlertDialog shown = (AlertDialog) dialog(screen).getDialog();
        assertEquals(screen.host.getString(R.string.merge_status_pending_message),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // dialog() returns null once the fragment has left the nav host's child manager, which
        // happens after dismissal.
        AppTestSupport.idleUntil(() -> dialog(screen) == null);
        assertFalse(shown.isShowing());
        assertEquals(R.id.action_home_to_account_settings, screen.navHost.getNavController().getCurrentDestination().getId());
    }

    /**
     * Scans the nav host fragment's child fragments, where Navigation places dialog destinations,
     * and returns the first MergeStatusErrorDialog, or null if none is there.
     */
    private static MergeStatusErrorDialog dialog(SettingsRows screen) {
        for (Object f : ((Fragment) screen.navHost).getChildFragmentManager().getFragments()) {
            if (f instanceof MergeStatusErrorDialog) return (MergeStatusErrorDialog) f;
        }
        return null;
    }
}
