/*
 * Both tests open the merge-card screen by clicking the TRIANGLE_MERGE_CARD row of a SettingsRows
 * instance and waiting for a DalviZoFragment with a view. The first types a card number, checks
 * that it shows in groups of four joined by " - " and that submit is enabled, submits, and expects
 * the tracker sheet to show with no failure dialog and the server's matching card marked
 * ALREADY_LINKED_CARD. The second sets the member's mergeStatus to IN_REVIEW and expects loading
 * to end with no result, no tracker and no dialog. The After method closes the rows, puts back the
 * saved mergeStatus and restores DateFormatUtils.loginStatus.
 */
package ca.renlerix.retail.dalvizo.dalvizo.dalvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.settings.items.SettingsItem;
import app.util.date.DateFormatUtils;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.SettingsRows;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;
import replacementserver.ReplacementServer;
import ca.renlerix.testing.AppTestSupport;

/** The merge-card screen (account settings' merge-card row): an entered card number is merged into the account. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class DalviZoFragmentTest {

    /**
     * Captured when the test instance is built, so restore can put back the value whatever the
     * test changed.
     */
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows rows;
    /**
     * Set only by the second test; restore writes it back only when it is set.
     */
    private JsonElement mergeStatus;

    @After
    public void restore() throws Exception {
        if (rows != null) rows.close();
        if (mergeStatus != null) {
            synchronized (ReplacementServer.shared().state) {
                // add replaces the property with the saved element.
                member().add("mergeStatus", mergeStatus);
            }
        }
        DateFormatUtils.loginStatus = loginStatus;
    }

    @Test
    public void anEnteredCardIsMergedAndTheSuccessSheetShows() throws Exception {
        ReplacementServer server = ReplacementServer.shared();
        rows = new SettingsRows(true);
        rows.row(item -> item == SettingsItem.TRIANGLE_MERGE_CARD).itemView.performClick();
        AppTestSupport.idleUntil(() -> rows.screen() instanceof DalviZoFragment && rows.screen().getView() != null);
        DalviZoFragment fragment = (DalviZoFragment) rows.screen();

        fragment.binding.prefixInput.setText("730000000074");
        // Twelve digits typed show as three groups of four.
        assertEquals("7300 - 0000 - 0074", fragment.binding.prefixInput.getText().toString());
        assertTrue(fragment.binding.submitButton.isEnabled());
        // The profile's answer (no merge under way yet) lets the merge go.
        fragment.binding.submitButton.performClick();
        // Polls until the fragment has created its tracker.
        AppTestSupport.idleUntil(() -> fragment.tracker != null);

        assertNotNull(fragment.tracker);
        // The server's card whose number ends in the typed digits.
        assertEquals("ALREADY_LINKED_CARD", card(server, "6362730000000074").get("accountStatus").getAsString());
        // The success sheet shows, and no failure dialog beside it.
        AppTestSupport.idleUntil(() -> fragment.tracker.getDialog() != null);
        assertTrue(fragment.tracker.getDialog().isShowing());
        assertNull(fragment.dialog);
    }

    /** A merge status that the app does not know (no AccountCategory) takes the failure path: no crash, no merge. */
    @Test
    public void anUnknownMergeStatusSubmitsNoMerge() throws Exception {
        rows = new SettingsRows(true);
        rows.row(item -> item == SettingsItem.TRIANGLE_MERGE_CARD).itemView.performClick();
        AppTestSupport.idleUntil(() -> rows.screen() instanceof DalviZoFragment && rows.screen().getView() != null);
        DalviZoFragment fragment = (DalviZoFragment) rows.screen();
        synchronized (ReplacementServer.shared().state) {
            // Saved before it is changed, so restore can put it back.
            mergeStatus = member().get("mergeStatus");
            member().addProperty("mergeStatus", "IN_REVIEW");
        }

        fragment.binding.prefixInput.setText("730000000082");
        fragment.binding.submitButton.performClick();
        // Polls until loadingState is FALSE; a null value does not end the wait.
        AppTestSupport.idleUntil(() -> Boolean.FALSE.equals(fragment.getViewModel().loadingState.getValue()));

        assertNull(fragment.getViewModel().dalviZoResult.getValue());
        assertNull(fragment.tracker);
        assertNull(fragment.dialog);
    }

    private static JsonObject member() throws Exception {
        return ReplacementServer.shared().state("loyaltycards").getAsJsonObject("member");
    }

    /**
     * Scans the server's loyalty cards for the number; returns null when none matches.
     */
    private static JsonObject card(ReplacementServer server, String number) {
        for (JsonElement e : server.state.getAsJsonObject("loyaltycards").getAsJsonArray("cards")) {
            if (e.getAsJsonObject().get("loyaltyCardNumber").getAsString().equals(number)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
