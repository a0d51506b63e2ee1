/*
 * Tests the MasterCard screen's search over posted transactions after a real sign-in through the
 * mastercard link, with a second transaction added to the gateway's data. The masterCard helper
 * signs in, lets a Seed callback edit the account's transactions array while holding the gateway
 * state's lock, then waits until the card screen is the primary navigation fragment with a view.
 * The test types a matching term and then a non-matching one, checking the list, the result count
 * and the empty text. The @After hook clears each window so views from one test do not stay
 * attached.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * Searching the MasterCard screen's posted transactions by merchant, from the app's start (bank sign-in, the mastercard
 * link): matches are counted, and no match shows the empty text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TransactionSearchTest {

    private TriangleMainActivity main;

    @After
    public void closeScreens() {
        // Only window roots that are ViewGroups are emptied; nothing runs when main was never
        // assigned.
        if (main != null) AppTestSupport.windows(main).forEach(w -> { if (w instanceof ViewGroup) ((ViewGroup) w).removeAllViews(); });
    }

    @Test
    public void typedMerchantNameNarrowsThePostedTransactions() throws Exception {
        main = masterCard("ivy.search", "TR-7321", transactions -> {
            // The added transaction is a copy of the first seeded one, so it keeps every field
            // except merchant and amount; get(0) throws if the seeded array is empty.
            JsonObject other = transactions.get(0).getAsJsonObject().deepCopy();
            other.addProperty("merchant", "GROCERY MART 5");
            other.addProperty("amount", "23.75");
            transactions.add(other);
        });
        // The seed lands after sign-in, so this waits until the list actually contains the added
        // merchant before searching.
        AppTestSupport.idleUntil(() -> MasterCardFragmentTest.shown(screen(main).requireView()).contains("GROCERY MART 5"));
        View screen = screen(main).requireView();
        EditText search = screen.findViewById(R.id.search_input);

        // Running the main looper after each setText lets whatever the text change posts run
        // before anything is read.
        search.setText("grocery");
        shadowOf(Looper.getMainLooper()).idle();
        String shown = MasterCardFragmentTest.shown(screen);
        // Because contains includes the '|', the name must be followed by that character in the
        // shown text.
        assertTrue(shown, shown.contains("GROCERY MART 5|"));
        assertFalse(shown, shown.contains("HARDWARE STORE 112"));
        // One match gives the singular "1 result".
        assertEquals("1 result", ((TextView) screen.findViewById(R.id.textView_subheader)).getText().toString());

        search.setText("bakery");
        shadowOf(Looper.getMainLooper()).idle();
        // With no match for "bakery", the list is hidden entirely rather than shown empty, and the
        // no-results text takes its place.
        assertEquals(View.GONE, screen.findViewById(R.id.resultsRecycler).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_no_results).getVisibility());
    }

    /**
     * Callback given the account's live transactions array; it runs inside the lock on
     * server.state.
     */
    interface Seed {
        void seed(JsonArray transactions);
    }

    /** The seeded member signs in to the bank with the mastercard link; returns once the card screen shows. */
    static TriangleMainActivity masterCard(String name, String ref, Seed seed) throws Exception {
        TriangleMainActivity main = BankMemberLinksTest.signedIn(name, ref, "OMX",
                new Intent().putExtra("deeplink", "https://www.example.ca/mastercard"));
        ReplacementServer server = GatewayTestSupport.start();
        // The edit is made under the same lock the tests use when reading gateway state.
        synchronized (server.state) {
            // The path is bank, then accounts, then the ref's account, then transactions; a ref
            // with no seeded account makes getAsJsonObject return null and this throws.
            seed.seed(server.state("bank").getAsJsonObject("accounts").getAsJsonObject(ref).getAsJsonArray("transactions"));
        }
        // Callers may call requireView afterwards because this waits for both the fragment type
        // and its view.
        AppTestSupport.idleUntil(() -> screen(main) instanceof MasterCardFragment && screen(main).getView() != null);
        return main;
    }

    /**
     * Returns the nav_host's primary navigation fragment, or null while none is set.
     */
    static Fragment screen(TriangleMainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
