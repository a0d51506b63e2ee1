package ca.renlerix.retail.loyalty.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import app.callbacks.ResultCallback;
import app.util.date.DateFormatUtils;
import dagger.android.AndroidInjector;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.scancard.ScanCardFragment;
import ca.renlerix.testing.AppTestSupport;
import com.dratabex.triangle.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;

/** A tap on the member's card on the rewards tab opens the card's barcode screen with its number. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsCardBarcodeTest {

    private final ProductCode before = DateFormatUtils.loginStatus;
    private AppTestSupport.Host host;

    @After
    public void tearDown() {
        DateFormatUtils.loginStatus = before;
        if (host != null) {
            for (View window : AppTestSupport.windows(host)) if (window instanceof ViewGroup) ((ViewGroup) window).removeAllViews();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tappingTheCardOpensItsBarcode() throws Exception {
        DateFormatUtils.loginStatus = ProductCode.CTT;
        host = AppTestSupport.startHost(component -> (AndroidInjector<Object>) component.createInjectorMap());
        AccountRepositoryImpl accounts = host.component.accountRepositoryProvider.get();
        accounts.fetchAccount((ResultCallback) ResultCallback.EMPTY);
        AppTestSupport.idleUntil(() -> accounts.getAccountState().getValue() != null
                && accounts.getAccountState().getValue().getLoyaltyCard() != null);
        AppTestSupport.resumeComposeUiDispatcher();

        Bundle args = new Bundle();
        args.putBoolean("openRewardsTab", false);
        args.putBoolean("hasCttCard", false);
        args.putBoolean("openSelectTab", false);
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.nav_rewards_card, args);
        AppTestSupport.framesUntil(() -> AppTestSupport.texts(navHost.requireView()).contains("0041"));

        AppTestSupport.click(navHost.requireView(), AppTestSupport.tagged("Rewards:rewardCard"));
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof ScanCardFragment
                && navHost.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);

        assertEquals(R.id.barScannerFragment, navHost.getNavController().getCurrentDestination().getId());
        TextView number = navHost.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.ctmLoyaltyCodeTV);
        assertTrue(number.getText().toString(), number.getText().toString().endsWith("0041"));
    }
}
