/*
 * Checks the tab pager two ways. First it is shown directly in a host with the component's
 * injector map under a CTT login status. Second it is reached from the bank home's rewards card by
 * a signed-in OMP member. DateFormatUtils.loginStatus is a static field shared across tests, so
 * each test saves it first and restores it in a finally block even when an assertion fails.
 */
package ca.renlerix.retail.card_transactions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.util.date.DateFormatUtils;

import ca.renlerix.app.BankMemberLinksTest;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.bank.dashboard.home.BankDashBoardHomeFragment;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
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
        // Under CTT the pager shows three tabs.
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
            // The tab container is visible for this member.
            assertEquals(View.VISIBLE, view.findViewById(R.id.ct_transactions_tab_container).getVisibility());
            assertEquals(3, tabs.getTabCount());
            assertEquals(host.getString(R.string.ctt_card_transactions_rewards), tabs.getTabAt(0).getText().toString());
            assertEquals(host.getString(R.string.ctt_card_transactions_mastercard), tabs.getTabAt(1).getText().toString());
            assertEquals(host.getString(R.string.ctt_card_transactions_select), tabs.getTabAt(2).getText().toString());
            // With all three flags false, the first tab, Rewards, is selected, and the tabs and
            // pager agree on position 0.
            assertEquals(0, tabs.getSelectedTabPosition());
            assertEquals(0, pager.getCurrentItem());
            // The Rewards child must be resumed, not just added, so its content is the active
            // page.
            assertTrue(fragment.getChildFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof RewardsFragment && f.isResumed()));
        } finally {
            DateFormatUtils.loginStatus = before;
        }
    }

    /** A bank card member (OMP) opens the account tab from the bank home's rewards card; back leaves it for the home. */
    @Test
    public void backFromABankCardMembersAccountTabReturnsHome() throws Exception {
        // This test never assigns the field, but the member is signed in with OMP, so the value is
        // restored afterwards in case the sign-in changed it.
        ProductCode before = DateFormatUtils.loginStatus;
        try {
            TriangleMainActivity activity = BankMemberLinksTest.signedIn("omar.back", "TR-7864", "OMP", new Intent());
            AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof BankDashBoardHomeFragment);
            // Clicks the view tagged bank-dashboard:rewardCard in the home's view tree.
            AppTestSupport.click(MainActivityRoutesTest.shown(activity).requireView(), AppTestSupport.tagged("bank-dashboard:rewardCard"));
            AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof TransactionsPagerFragment);
            Fragment tabs = MainActivityRoutesTest.shown(activity);
            // For this member, the main container holds the MasterCardFragment rather than
            // Rewards.
            assertTrue(tabs.getChildFragmentManager().findFragmentById(R.id.ctt_card_transactions_container_main) instanceof MasterCardFragment);

            // Back goes through the activity's dispatcher, so any callbacks the fragments
            // registered get to handle it.
            activity.getOnBackPressedDispatcher().onBackPressed();
            AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof BankDashBoardHomeFragment);
            // If the home did not come back, the failure message names the fragment that is shown.
            assertTrue(String.valueOf(MainActivityRoutesTest.shown(activity)), MainActivityRoutesTest.shown(activity) instanceof BankDashBoardHomeFragment);
        } finally {
            DateFormatUtils.loginStatus = before;
        }
    }
}
