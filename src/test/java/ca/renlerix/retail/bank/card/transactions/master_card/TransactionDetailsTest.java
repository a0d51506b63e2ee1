package ca.renlerix.retail.bank.card.transactions.master_card;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MasterCardFragmentInjector;
import ca.renlerix.app.TransactionDetailsFragmentFactory;
import ca.renlerix.retail.bank.card.transactions.trasaction_details.TransactionDetailsFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Transaction details: a tap on a posted transaction of the MasterCard screen loads its details and opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TransactionDetailsTest {

    @Test
    public void postedTransactionOpensItsDetails() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "theo.details", "TR-7311");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("theo.details", c -> screen -> {
            if (screen instanceof MasterCardFragment) new MasterCardFragmentInjector(c).inject(screen);
            else new TransactionDetailsFragmentFactory(c).create(screen).inject(screen);
        });
        NavHostFragment navHost = masterCard(host);

        View row = (View) find(navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView(), "HARDWARE STORE 112").getParent();
        row.findViewById(R.id.action_container_806).performClick();
        AppTestSupport.idleUntil(() -> shown(navHost).contains("JANE DOE"));
        assertTrue(navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof TransactionDetailsFragment);

        String shown = shown(navHost);
        // Merchant, amount and date, then the first detail rows: category (a code the list lacks), posting date, purchaser
        assertTrue(shown, shown.contains("HARDWARE STORE 112|$54.20|Dec. 8, 2026|"));
        assertTrue(shown, shown.contains("Cards details category|--------|Cards details posting date|Dec. 9, 2026|Cards details merchant|JANE DOE|"));
    }

    /** The app's nav host, started on the MasterCard screen, once its posted transactions show. */
    static NavHostFragment masterCard(AppTestSupport.Host host) throws InterruptedException {
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankDashboardHomeFragment_to_mastercardFragment, new Bundle());
        AppTestSupport.idleUntil(() -> shown(navHost).contains("HARDWARE STORE 112"));
        return navHost;
    }

    static String shown(NavHostFragment navHost) {
        Fragment screen = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        return screen == null || screen.getView() == null ? "" : MasterCardFragmentTest.shown(screen.getView());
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
}
