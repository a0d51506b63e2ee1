/*
 * Robolectric test that drives the card merge flow of the More screen against ReplacementServer,
 * whose shared JSON state holds the legacy backend's sessions and merges. The test seeds a session
 * token both in that state and in preferences, then enters a second card and steps through the
 * step-2 and success fragments. It ends by reading the merge that the server recorded. Answers
 * arrive off the main thread, so the test alternates real sleeps with main-looper idling until the
 * expected fragment appears.
 */
package com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.dratabex.triangle.R;
import com.dratabex.triangle.triangleActivity.TriangleMoreActivity;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.trianglelib.WalletService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import replacementserver.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriangleMergeCardsTest {

    /**
     * Polls until fragment_container holds an instance of expected and returns whatever is shown
     * last; callers assert on the type, so a timeout surfaces as a failed assertion.
     */
    private static Fragment shownAfterCalls(TriangleMoreActivity activity, Class<?> expected) throws Exception {
        Fragment shown = null;
        // 400 rounds of 50 ms give the flow about 20 seconds; a null shown is never an instance,
        // so the loop keeps going until a fragment of the right type appears.
        for (int i = 0; i < 400 && !expected.isInstance(shown); i++) {
            // A real sleep lets answers from other threads arrive, because idleFor alone only
            // advances Robolectric's clock and runs callbacks already posted.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        return shown;
    }

    /** Merge from More: the card is checked against the account's association, then merged into the signed-in account. */
    @Test
    public void aKnownCardIsMergedIntoTheSignedInAccount() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject legacy = ReplacementServer.shared().state("legacy");
        // The state is locked while the test edits it, since the server can touch it from its own
        // threads.
        synchronized (ReplacementServer.shared().state) {
            // This is the same token stored in preferences below, so calls made with it match a
            // session the server knows.
            legacy.getAsJsonArray("sessions").add("jwt-merge-1");
        }
        WalletService.getNewInstance(app);
        TriangleAppPreferences.getInstance().setPersistGigyaJwtToken("jwt-merge-1");
        TriangleAppPreferences.getInstance().set_LOYALTY_LOGGED_IN_USER_DETAILS("{\"loyalty\": {\"cardNumber\": \"6362970000123456\"}}");
        Intent intent = new Intent(app, TriangleMoreActivity.class)
                .putExtra("name", app.getString(R.string.crimson_more_card_merge_cards));
        TriangleMoreActivity activity = Robolectric.buildActivity(TriangleMoreActivity.class, intent).setup().get();
        // The association call answers; the button drops a click that comes within a second of the last one.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

        ((EditText) activity.findViewById(R.id.fragment_merge_cards_step1_enter_card_number_edittext)).setText("6362970000457013");
        activity.findViewById(R.id.fragment_triangle_delivery_disagree_bottom_save_changes_button).performClick();
        assertTrue(shownAfterCalls(activity, TriangleMergeCardsFragmentStep2.class) instanceof TriangleMergeCardsFragmentStep2);
        // The step-2 screen masks all but the last four digits, so 6362970000457013 shows as #
        // XXXX XXXX XXXX 7013.
        assertEquals("# XXXX XXXX XXXX 7013", ((TextView) activity.findViewById(R.id.tv_merge_new_card_number)).getText().toString());

        activity.findViewById(R.id.bt_merge_continue_step2).performClick();
        assertTrue(shownAfterCalls(activity, TriangleMergeCardsFragmentSuccess.class) instanceof TriangleMergeCardsFragmentSuccess);
        synchronized (ReplacementServer.shared().state) {
            JsonArray merges = legacy.getAsJsonArray("merges");
            // Only the last entry is read, since the shared state can hold merges from other
            // tests. The data joins the new card, the association and the session token with
            // colons, which checks both which card was merged and under which session.
            assertEquals("merge:6362970000457013:association:jwt-merge-1",
                    merges.get(merges.size() - 1).getAsJsonObject().get("data").getAsString());
        }
    }
}
