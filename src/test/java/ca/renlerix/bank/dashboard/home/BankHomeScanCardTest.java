/*
 * Fetches the seeded cardholder's account straight from the account repository to learn the
 * loyalty card number. It then starts the nav graph at the bank home with isOpenScanCard set, as
 * the deep link would. The home must hand over to ScanCardFragment, whose loyalty code must match
 * that number digit for digit.
 */
package ca.renlerix.bank.dashboard.home;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.callbacks.GatewayTestSupport;
import app.callbacks.ResultCallback;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The bank home opened for the scan card (as its "scancard" deep link does) shows the member's loyalty card to scan. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankHomeScanCardTest {

    @Test
    @SuppressWarnings("unchecked")
    public void bankHomeOpensTheScanCard() throws Exception {
        GatewayTestSupport.seedCardholder(GatewayTestSupport.start(), "noah.scan", "TR-7396");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("noah.scan", c -> (AndroidInjector<Object>) c.createInjectorMap());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        // The callback is EMPTY, so the result is read from the repository's state in the wait
        // below.
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);
        // The expected number is read before the scan screen exists, so it comes from the account
        // and not from what the screen shows.
        String number = accounts.getAccountState().getValue().getLoyaltyCard().getNumber();

        AppTestSupport.resumeComposeUiDispatcher();
        Bundle args = new Bundle();
        args.putBoolean("isOpenScanCard", true);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.bankingHomeFragment, args);
        AppTestSupport.idleUntil(() -> screen(navHost) instanceof ScanCardFragment && screen(navHost).getView() != null);

        ScanCardFragment scan = (ScanCardFragment) screen(navHost);
        // Both sides drop every non-digit, so grouping in the displayed code does not matter:
        // "1234 5678" and "12345678" compare equal.
        assertEquals(number.replaceAll("\\D", ""), scan.binding.ctmLoyaltyCodeTV.getText().toString().replaceAll("\\D", ""));
    }

    static Fragment screen(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
