/*
 * Hosts the card transactions screen. On create it reports the login type and, for a signed-in
 * account, starts Alida tracking; on resume and pause it starts and stops a screen track whose
 * name depends on the current language. Once the view exists it reads the navigation arguments.
 * For OMP and OMR it puts a single Mastercard fragment in the child container; otherwise it builds
 * a three-page pager (rewards, Mastercard, select) and picks the starting tab from those
 * arguments. Tab selections after that are sent as analytics events.
 */
package ca.renlerix.retail.card_transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import analytics.events2.LoginTypeEvent
import analytics.events2.TabSelectEvent
import app.ui.base.BaseNavFragment as BaseFragment
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import app.talratro.TalraTroWelcomeFragment
import com.dratabex.triangle.R
import com.google.android.material.tabs.TabLayout
import ui.tabs.TabPagerAdapter as TransactionsPagerAdapter
import app.util.date.DateFormatUtils as AppConfig
import product.ProductCode as ProgramType
import alida.AlidaTracker
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment as MastercardFragment
import app.estatement.view.LocaleHelper.Companion.currentLanguage
import app.prefs.LoginType
import ca.renlerix.retail.loyalty.card_transactions.RewardsFragment

class TransactionsPagerFragment :
    BaseFragment<TransactionsViewModel>(TransactionsViewModel::class.java) {

    /**
     * These three flags are copied from the navigation arguments in onViewCreated and are read
     * only there, to choose the starting tab.
     */
    private var openRewardsTab: Boolean = false
    private var hasCttCard: Boolean = false
    private var openSelectTab: Boolean = false
    /**
     * Set in onCreateView, so onViewCreated can use it only because the fragment lifecycle calls
     * onCreateView first.
     */
    private lateinit var binding: CardTransactionsMainLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Tracking login type event
        val type = if(viewModel.loginTypeStore.value.equals(LoginType.TRIANGLE_LOGIN.name, true)){"triangle"}else{"mastercard"}
        // The type is "triangle" only when the stored login type matches TRIANGLE_LOGIN's name
        // ignoring case, so "triangle_login" counts; any other value sends "mastercard".
        viewModel.analytics.dispatch(LoginTypeEvent(type))

        // The !! on the next line depends on this check that accountState has a value. Both
        // feature flags default to false when their preference keys are absent.
        if(viewModel.accountRepo.account.signedIn && viewModel.accountRepo.accountState.value != null) {
            val account = viewModel.accountRepo.accountState.value!!
            val loyaltyCard = account.loyaltyCard
            // The loyalty card id is passed when there is one, and the fixed string "00000" when
            // the account has none.
            AlidaTracker.start(
                account.id, loyaltyCard?.id ?: "00000",
                viewModel.preferences.sharedPreferences.getBoolean("ca.renlerix.retail.prefs.feature_flag_triangle_alida_disable_cache", false),
                viewModel.preferences.sharedPreferences.getBoolean("ca.renlerix.retail.prefs.feature_flag_triangle_alida_disable_filter", false)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardTransactionsMainLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // This stops the same screen name that onResume started, chosen again from the current
        // language. Like onResume, it does nothing when the account is not signed in.
        if(viewModel.accountRepo.account.signedIn){
            val screenName = if (currentLanguage() == "fr") {
                AnalyticsScreen.ACCOUNT_TAB_FR.screenName
            } else {
                AnalyticsScreen.ACCOUNT_TAB_EN.screenName
            }
            AlidaTracker.stopScreen(screenName)
        }
    }

    override fun onResume() {
        super.onResume()
        if(viewModel.accountRepo.account.signedIn){
            AlidaTracker.trackScreen(
                requireContext(),
                if (currentLanguage() == "fr") AnalyticsScreen.ACCOUNT_TAB_FR.screenName else AnalyticsScreen.ACCOUNT_TAB_EN.screenName
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the fragment was created without an arguments bundle, so
        // navigation must always supply one.
        val args = TransactionsPagerFragmentArgs.fromBundle(requireArguments())
        openRewardsTab = args.openRewardsTab
        hasCttCard = args.hasCttCard
        openSelectTab = args.openSelectTab

        val toolbar = view.findViewById<CttCenteredToolbar>(R.id.ctc_webview_toolbar)
        toolbar.setTitle(getString(R.string.ctt_card_transactions_card_title_new))
        toolbar.setBackButtonVisible(false)

        // This path has no pager, so the tab-based selection below does not apply. The Mastercard
        // screen is added to the child container once.
        if (AppConfig.loginStatus == ProgramType.OMP || AppConfig.loginStatus == ProgramType.OMR) {
            binding.ctTransactionsTabContainer.visibility = View.GONE
            // The container is checked first because after recreation the child fragment manager
            // restores the earlier Mastercard fragment, and adding another would stack a second
            // copy.
            if (childFragmentManager.findFragmentById(R.id.ctt_card_transactions_container_main) == null) {
                val transaction = childFragmentManager.beginTransaction()
                val mastercard = MastercardFragment().apply {
                    arguments = Bundle().apply {
                        putString("deepLinkUri", args.deepLinkUri)
                    }
                }
                transaction.add(R.id.ctt_card_transactions_container_main, mastercard)
                transaction.commit()
            }
        } else {
            binding.ctTransactionsTabContainer.visibility = View.VISIBLE
            val viewPager: ViewPager = binding.viewPagerTransactions
            viewPager.adapter = TransactionsPagerAdapter(childFragmentManager).apply {
                // The rewards page gets this fragment's whole arguments bundle, while the
                // Mastercard page gets only deepLinkUri. The order of the addFragment calls fixes
                // tab indices 0, 1 and 2, which the selection below and the tab listener both rely
                // on.
                addFragment(RewardsFragment().apply { arguments = this@TransactionsPagerFragment.arguments }, getString(R.string.ctt_card_transactions_rewards))
                addFragment(
                    MastercardFragment().apply {
                        arguments = Bundle().apply {
                            putString("deepLinkUri", args.deepLinkUri)
                        }
                    },
                    getString(R.string.ctt_card_transactions_mastercard)
                )
                addFragment(
                    TalraTroWelcomeFragment(),
                    getString(R.string.ctt_card_transactions_select)
                )
            }
            viewPager.offscreenPageLimit = 0
            viewPager.addOnPageChangeListener(TransactionsPageListener(this))
            // setupWithViewPager creates one tab per adapter page, so getTabAt(0) through
            // getTabAt(2) exist and the !! calls hold as long as three pages are added.
            binding.tabLayout.setupWithViewPager(binding.viewPagerTransactions)
            // openSelectTab wins over everything else. Without it, a CTT login with hasCttCard
            // false, or openRewardsTab true, opens tab 0. Every other case opens tab 1; for
            // example, CTT with a card and no flags lands on Mastercard.
            if (openSelectTab) {
                binding.tabLayout.getTabAt(2)!!.select()
            } else if ((AppConfig.loginStatus == ProgramType.CTT && !hasCttCard) || openRewardsTab) {
                binding.tabLayout.getTabAt(0)!!.select()
            } else {
                binding.tabLayout.getTabAt(1)!!.select()
            }
        }
        // The listener is attached after the initial select, so the starting tab sends no
        // TabSelectEvent and only later changes do. On the OMP/OMR path the tab container is
        // hidden.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> viewModel.analytics.dispatch(TabSelectEvent("accounts_tab_rewards"))
                    1 -> viewModel.analytics.dispatch(TabSelectEvent("accounts_tab_mastercard"))
                    2 -> viewModel.analytics.dispatch(TabSelectEvent("accounts_tab_select"))
                }
            }
        })
    }
}
