package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import replacementserver.ReplacementServer;

/** The MasterCard screen, through its injector: a signed-in bank user sees the card's statement section and its posted transactions grouped by date, each row under its date. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MasterCardFragmentTest {

    @Test
    public void showsStatementAndPostedTransactions() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        JsonObject account = GatewayTestSupport.seedCardholder(server, "mia.card", "TR-7301");
        JsonObject statement = account.getAsJsonObject("statement");
        statement.addProperty("currentBalanceAmt", "812.40");
        account.getAsJsonArray("transactions").get(0).getAsJsonObject().addProperty("tranDate", "2026-12-11");

        AppTestSupport.Host host = GatewayTestSupport.bankHost("mia.card", c -> (AndroidInjector<Object>) new MasterCardFragmentInjector(c));

        MasterCardFragment fragment = new MasterCardFragment();
        fragment.setArguments(new Bundle());
        AppTestSupport.show(host, fragment);
        AppTestSupport.idleUntil(() -> shown(fragment.requireView()).contains("HARDWARE STORE 112"));

        String shown = shown(fragment.requireView());
        // The statement row: the account balance; minimum payment, due date, statement amount due, available credit;
        // then the posted group of Dec 11
        assertTrue(shown, shown.contains("$812.40|"));
        assertTrue(shown, shown.contains("$25.00|Dec 28, 2026|$980.10|$3,765.44|"));
        assertTrue(shown, shown.contains("Dec. 11, 2026|$54.20|HARDWARE STORE 112|"));
    }

    /** The texts of the TextViews under the view (the screen is made of views, not Compose), each followed by '|'. */
    static String shown(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
