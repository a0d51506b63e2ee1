/*
 * Checks that a card whose seeded transactions are all already statemented shows a button that
 * loads the last statement cycle's transactions into the list. The test strips every other
 * category from the seeded account and shows the card screen directly in a signed-in host. It
 * waits until the list's item holder has a visible action button, clicks it, and waits for a
 * transaction of that cycle to appear.
 */
package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.callbacks.GatewayTestSupport;
import app.card.toggle.MasterCardItemHolder;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The MasterCard screen with nothing posted or pending since the last statement: its button loads the last statement cycle's transactions into the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class StatementCycleLoadMoreTest {

    @Test
    public void theButtonLoadsTheLastStatementsTransactions() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "lena.more", "TR-7362");
        JsonArray statemented = new JsonArray();
        // Keeps only transactions whose category is STATEMENTED, so nothing posted or pending
        // since the statement remains; replacing the array on the account makes the gateway serve
        // the filtered list.
        for (JsonElement tx : account.getAsJsonArray("transactions")) {
            if ("STATEMENTED".equals(tx.getAsJsonObject().get("category").getAsString())) statemented.add(tx);
        }
        account.add("transactions", statemented);
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lena.more", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        MasterCardFragment fragment = new MasterCardFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);
        // One-element array so the polling lambda can hand back the holder it finds.
        MasterCardItemHolder[] more = {null};
        // Finding the holder is not enough: the wait also requires its action button to be visible
        // before it is clicked.
        AppTestSupport.framesUntil(() -> (more[0] = button(fragment.requireView())) != null
                && more[0].binding.actionButton.getVisibility() == View.VISIBLE);

        more[0].binding.actionButton.performClick();
        // SPORTS CENTRE 7 is one of the kept statemented transactions; the test waits for it to
        // appear after the click.
        AppTestSupport.framesUntil(() -> MasterCardFragmentTest.shown(fragment.requireView()).contains("SPORTS CENTRE 7"));

        String shown = MasterCardFragmentTest.shown(fragment.requireView());
        assertTrue(shown, shown.contains("SPORTS CENTRE 7"));
    }

    /**
     * Returns the first MasterCardItemHolder among the laid-out rows of any RecyclerView in the
     * tree, searching depth-first, or null while none is bound.
     */
    static MasterCardItemHolder button(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder h = list.getChildViewHolder(list.getChildAt(i));
                if (h instanceof MasterCardItemHolder) return (MasterCardItemHolder) h;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MasterCardItemHolder h = button(((ViewGroup) view).getChildAt(i));
                if (h != null) return h;
            }
        }
        return null;
    }
}
