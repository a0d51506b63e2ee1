package ca.renlerix.retail.bank.card.transactions.manage_card;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.cli.CreditLimitIncreaseFragment;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The card's manage screen (nav_graph action_master_card_order_card, opened by the MasterCard screen): it lists the
 * card's actions, and asking for a credit limit increase opens the increase steps once the gateway finds the card
 * eligible, or the credit card hub's failure screen when it does not.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class ManageCardCreditLimitTest {

    @Test
    public void anEligibleCardOpensTheIncreaseSteps() throws Exception {
        NavHostFragment navHost = manage("mo.eligible", "TR-6311", true);
        row(navHost, "Request credit limit increase").performClick();
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof CreditLimitIncreaseFragment);
        assertTrue(screen(navHost) instanceof CreditLimitIncreaseFragment);
    }

    @Test
    public void aCardWithoutAnOfferEndsOnTheFailureScreen() throws Exception {
        NavHostFragment navHost = manage("mo.refused", "TR-6312", false);
        row(navHost, "Request credit limit increase").performClick();
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof CreditLimitFailureFragment);
        assertTrue(screen(navHost) instanceof CreditLimitFailureFragment);
    }

    /** The MasterCard screen of a seeded primary cardholder (with or without an open CLI offer), then its manage link. */
    static NavHostFragment manage(String user, String ref, boolean offer) throws Exception {
        return manage(user, ref, offer, account -> { });
    }

    /** As above, the seeded account first changed by the test. */
    static NavHostFragment manage(String user, String ref, boolean offer, java.util.function.Consumer<JsonObject> seed) throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        synchronized (server.state) {
            JsonObject account = GatewayTestSupport.seedCardholder(server, user, ref);
            account.add("offers", new JsonArray());
            // The increase steps open on the cardholder's employment, as CreditLimitIncreaseFragmentTest seeds it
            account.getAsJsonObject("cardholder").addProperty("employmentStatus", "FULL_TIME");
            account.getAsJsonObject("cardholder").addProperty("jobCategory", "PROFESSION");
            if (offer) {
                JsonObject cli = new JsonObject();
                cli.addProperty("offerType", "CLI");
                cli.addProperty("creditLimitOffer", 1500);
                account.getAsJsonArray("offers").add(cli);
            }
            seed.accept(account);
        }
        AppTestSupport.Host host = GatewayTestSupport.bankHost(user, c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankDashboardHomeFragment_to_mastercardFragment, new Bundle());
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof MasterCardFragment && find(screen(navHost).getView(), "HARDWARE STORE 112") != null);
        ((MasterCardFragment) screen(navHost)).onValueChanged(null, true);
        AppTestSupport.framesUntil(() -> screen(navHost) instanceof RenteDorFragment
                && row(navHost, "Request credit limit increase") != null);
        assertTrue(screen(navHost) + " " + (screen(navHost).getView() == null ? "" : texts(screen(navHost).getView())),
                row(navHost, "Request credit limit increase") != null);
        return navHost;
    }

    /** The row of the shown screen's list whose title is the text. */
    static View row(NavHostFragment navHost, String text) {
        TextView title = find(screen(navHost).getView(), text);
        return title == null ? null : (View) title.getParent();
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
