package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching the MasterCard screen's posted transactions by merchant: matches are counted, and no match shows the empty text. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TransactionSearchTest {

    @Test
    public void typedMerchantNameNarrowsThePostedTransactions() throws Exception {
        JsonObject account = GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "ivy.search", "TR-7321");
        JsonObject other = account.getAsJsonArray("transactions").get(0).getAsJsonObject().deepCopy();
        other.addProperty("merchant", "GROCERY MART 5");
        other.addProperty("amount", "23.75");
        account.getAsJsonArray("transactions").add(other);
        AppTestSupport.Host host = GatewayTestSupport.bankHost("ivy.search", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));
        NavHostFragment navHost = TransactionDetailsTest.masterCard(host);
        AppTestSupport.idleUntil(() -> TransactionDetailsTest.shown(navHost).contains("GROCERY MART 5"));
        View screen = navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        EditText search = screen.findViewById(R.id.search_input);

        search.setText("grocery");
        shadowOf(Looper.getMainLooper()).idle();
        String shown = TransactionDetailsTest.shown(navHost);
        assertTrue(shown, shown.contains("GROCERY MART 5|"));
        assertFalse(shown, shown.contains("HARDWARE STORE 112"));
        assertEquals("1 result", ((android.widget.TextView) screen.findViewById(R.id.textView_subheader)).getText().toString());

        search.setText("bakery");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.resultsRecycler).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.textView_no_results).getVisibility());
    }
}
