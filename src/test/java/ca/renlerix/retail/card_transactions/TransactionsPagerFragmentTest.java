package ca.renlerix.retail.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.util.date.DateFormatUtils;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.loyalty.card_transactions.RewardsFragment;
import ca.renlerix.testing.AppTestSupport;

import com.dratabex.triangle.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;

/** The rewards tab's pager, injected through the app's injector map: a CTT member without a CTT card opens on Rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TransactionsPagerFragmentTest {

    @Test
    public void cttMemberWithoutCttCardOpensOnTheRewardsTab() throws Exception {
        ProductCode before = DateFormatUtils.loginStatus;
        DateFormatUtils.loginStatus = ProductCode.CTT;
        try {
            AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
            AppTestSupport.resumeComposeUiDispatcher();
            // As nav_rewards_card opens it: its argument defaults.
            Bundle args = new Bundle();
            args.putBoolean("openRewardsTab", false);
            args.putBoolean("hasCttCard", false);
            args.putBoolean("openSelectTab", false);
            TransactionsPagerFragment fragment = new TransactionsPagerFragment();
            fragment.setArguments(args);
            AppTestSupport.show(host, fragment);

            View view = fragment.requireView();
            TabLayout tabs = view.findViewById(R.id.tab_layout);
            ViewPager pager = view.findViewById(R.id.view_pager_transactions);
            assertEquals(View.VISIBLE, view.findViewById(R.id.ct_transactions_tab_container).getVisibility());
            assertEquals(3, tabs.getTabCount());
            assertEquals(host.getString(R.string.ctt_card_transactions_rewards), tabs.getTabAt(0).getText().toString());
            assertEquals(host.getString(R.string.ctt_card_transactions_mastercard), tabs.getTabAt(1).getText().toString());
            assertEquals(host.getString(R.string.ctt_card_transactions_select), tabs.getTabAt(2).getText().toString());
            assertEquals(0, tabs.getSelectedTabPosition());
            assertEquals(0, pager.getCurrentItem());
            assertTrue(fragment.getChildFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof RewardsFragment && f.isResumed()));
        } finally {
            DateFormatUtils.loginStatus = before;
        }
    }
}
