/*
 * Drives the card picker of MasterCardFragment against the replacement gateway. Each test seeds
 * one cardholder, clones the account and registered-card JSON to add more cards, and opens the
 * screen through TransactionDetailsTest.masterCard. It then finds the header's clickable card with
 * picker and works the rows of the latest dialog. One test picks the second card and waits for its
 * balance; the other shrinks the list to one row high, scrolls through five cards and checks the
 * first card stays selected.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.cardview.widget.CardView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** The card picker ("see all") of the MasterCard screen: a cardholder with two cards picks the other one and sees its statement. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CardPickerTest {

    @Test
    public void pickingTheOtherCardShowsItsStatement() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject first = GatewayTestSupport.seedCardholder(server, "sam.picker", "TR-7393");
        // A deep copy, so changing the reference and balance leaves the first account as it was;
        // it is stored under TR-7394, the key the added card points to.
        JsonObject second = first.deepCopy();
        second.getAsJsonObject("statement").addProperty("transientReference", "TR-7394");
        second.getAsJsonObject("statement").addProperty("currentBalanceAmt", "412.30");
        server.state("bank").getAsJsonObject("accounts").add("TR-7394", second);
        com.google.gson.JsonArray cards = server.state("bank").getAsJsonObject("users").getAsJsonObject("sam.picker")
                .getAsJsonObject("profile").getAsJsonArray("registeredCards");
        // The added card copies the first registered card with its own reference, last digits and
        // isDefault false, so the first card is still the one shown at start.
        JsonObject card = cards.get(0).getAsJsonObject().deepCopy();
        card.addProperty("transientReference", "TR-7394");
        card.addProperty("maskedCardNbr", "************8765");
        card.addProperty("isDefault", "false");
        cards.add(card);

        AppTestSupport.Host host = GatewayTestSupport.bankHost("sam.picker", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);

        // The statement header shows the card's last digits; with two cards, a tap opens the picker
        assertTrue(TransactionDetailsTest.shown(navHost).contains("(4321)|"));
        // picker walks the current screen's view tree and returns the first CardView that has a
        // click listener.
        picker(navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView()).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        // Rows bind after the dialog opens; two children means one row for each registered card.
        AppTestSupport.idleUntil(() -> rows.getChildCount() == 2);
        ((RadioButton) rows.getChildAt(1).findViewById(R.id.radioButton)).setChecked(true);
        sheet.findViewById(2131362027).performClick();

        // 412.30 only appears once the second account's statement has loaded, so this wait is what
        // proves the switch; the assert below adds the separator to match the whole text.
        AppTestSupport.idleUntil(() -> TransactionDetailsTest.shown(navHost).contains("$412.30"));
        String shown = TransactionDetailsTest.shown(navHost);
        assertTrue(shown, shown.contains("$412.30|"));
    }

    @Test
    public void scrollingThePickerKeepsTheSelectedCard() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject first = GatewayTestSupport.seedCardholder(server, "sia.picker", "TR-7397");
        com.google.gson.JsonArray cards = server.state("bank").getAsJsonObject("users").getAsJsonObject("sia.picker")
                .getAsJsonObject("profile").getAsJsonArray("registeredCards");
        // Four extra accounts and cards, each a copy of the first and not default, give five rows
        // in the picker.
        for (String ref : new String[] {"TR-7482", "TR-7483", "TR-7484", "TR-7485"}) {
            JsonObject account = first.deepCopy();
            account.getAsJsonObject("statement").addProperty("transientReference", ref);
            server.state("bank").getAsJsonObject("accounts").add(ref, account);
            JsonObject card = cards.get(0).getAsJsonObject().deepCopy();
            card.addProperty("transientReference", ref);
            card.addProperty("isDefault", "false");
            cards.add(card);
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost("sia.picker", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        picker(navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView()).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        AppTestSupport.idleUntil(() -> rows.getChildCount() == 5);
        // The first card is the only default one, so it starts checked.
        assertTrue(radio(rows, 0).isChecked());

        // One row at a time in view: down to the last card and back up to the selected first one
        int row = rows.getChildAt(0).getHeight();
        // Laying the list out one row high leaves a single row in view, so each scroll by a row
        // height recycles view holders; four scrolls down reach the fifth card and four up return
        // to the first.
        rows.layout(0, 0, rows.getWidth(), row);
        for (int dy : new int[] {row, row, row, row, -row, -row, -row, -row}) {
            rows.scrollBy(0, dy);
        }
        // Idling the main looper for a second lets pending layout and rebinding finish before the
        // selection is checked again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(radio(rows, 0).isChecked());
    }

    /**
     * Looks the row up by adapter position rather than child index, since after scrolling the
     * children no longer match positions; the lookup returns null for a row that is not laid out.
     */
    private static RadioButton radio(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radioButton);
    }

    /** The statement header's card, which opens the picker. */
    static View picker(View view) {
        // Depth-first: a clickable CardView is taken as the picker, otherwise each child is
        // searched in order and the first match wins; null comes back when nothing matches.
        if (view instanceof CardView && view.hasOnClickListeners()) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = picker(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
