/*
 * Builds the benefits screen: a toolbar, a header background chosen from the current product code,
 * a two-column grid of partner cards that each depend on a feature flag, and a header ViewPager of
 * partner benefits with six dot indicators. onViewCreated sets up all of these parts, and onResume
 * rebuilds only the pager through loadBenefits. loadBenefits refills the shared benefitsList in an
 * order that depends on the device language, then calls setupViewPager. setupViewPager attaches a
 * new adapter, restores the page held in currentPage and replaces the page-change listener, which
 * writes the selected page back to currentPage and redraws the dots. Because onViewCreated runs
 * before onResume, the pager is built twice when the screen first appears.
 */
package ca.renlerix.retail.benefits

import app.layout.main.HomeLayoutBinding
import app.benefits.BenefitsPagerAdapter
import app.benefits.BenefitsViewModel
import app.benefits.ExternalBenefitsAdapter
import app.benefits.OpenAccountClickListener
import product.ProductCode
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseNavFragment
import app.prefs.AppPreferences
import app.util.date.DateFormatUtils
import analytics.benefits.BenefitsAnalyticsEvent
import benefits.partner.PartnerCode
import ca.renlerix.retail.analytics.event.dratabex.BenefitsTabEvent
import ca.renlerix.retail.benefits.external_benefits_pojo.ExternalBenefitsPojo
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.Locale

/**
 * Display benefit tool items
 */
@Instrumented
class BenefitsFragment : BaseNavFragment<BenefitsViewModel>(BenefitsViewModel::class.java) {

    /**
     * Assigned in onCreateView and read by every later method, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: HomeLayoutBinding
    /**
     * Stays null until onViewCreated creates it from the feature-flag list.
     */
    private var externalBenefitsAdapter: ExternalBenefitsAdapter? = null
    /**
     * Read in onViewCreated, so it must be assigned before then, or the access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cttUserSettings: AppPreferences
    /**
     * Last pager position the user selected, kept across the rebuilds that onResume triggers; 0
     * means the first page.
     */
    private var currentPage = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the pager on every resume so the partner order follows the current language;
        // setupViewPager then restores currentPage.
        loadBenefits()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button is hidden, but it keeps its space in the toolbar layout because
        // INVISIBLE is used rather than GONE.
        binding.toolbar.setBackButtonVisibility(View.INVISIBLE)
        binding.toolbar.configureActionButton(R.drawable.ic_account_settings, true)
        binding.toolbar.title = getString(R.string.benefits)

        // The listener receives this fragment; the button is found on the root view rather than
        // through the binding.
        view.findViewById<ImageButton>(R.id.btn_open_account).setOnClickListener(
            OpenAccountClickListener(this)
        )

        //change the background image for right Panel
        val rightPanel= binding.header.rightPanel
        // Picks a header drawable for the current product code; for example OMJ falls into the
        // monthly-rental group, and any code not listed, null included, gets the grace-period
        // background.
        val resourceImage = when (DateFormatUtils.loginStatus) {
            ProductCode.OMR,
            ProductCode.OMP -> R.drawable.ic_headerbackground_rgb

            ProductCode.OMC,
            ProductCode.OML,
            ProductCode.OMJ,
            ProductCode.OMX -> R.drawable.ic_headerbackground_montly_rental

            ProductCode.OMZ -> R.drawable.ic_headerbackground_orange

            ProductCode.OMY -> R.drawable.ic_headerbackground_yellow

            else -> R.drawable.bg_thirdpartylogin_background_graceperiod
        }
        // Only the right panel gets the background; the left panel holds the pager dots.
        rightPanel.setBackgroundResource(resourceImage)
        // Fires once each time the view is created, not on every resume.
        viewModel.analyticsBus.dispatch(BenefitsTabEvent(BenefitsAnalyticsEvent.BENEFITS_HOME_TAB.analyticsName))
        // Compares only the language part of the default locale, so fr-CA and fr-FR both take the
        // French branch. Both branches check the same five flags and differ only in order: French
        // lists EssencePlus before GasPlus, and the other branch lists GasPlus first.
        if (Locale.getDefault().language.equals(Locale.FRENCH.language, ignoreCase = true)) {
            //for flag enabled


            val externalBenefits = java.util.ArrayList<ExternalBenefitsPojo>()
                // Each flag is checked on its own and a disabled flag just leaves its card out, so
                // the grid can hold from zero to five cards.
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsPetroCanada_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_petro_canada_logo,
                            getString(R.string.benefits_petro_canada),
                            getString(R.string.external_benefit_petro_card),
                            BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_PETRO_CANADA.analyticsName
                        )
                    )
                }
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsEssencePlus_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_essencepluslogo,
                            getString(R.string.benefits_gas),
                            getString(R.string.external_benefit_card_essenceplus),
                            BenefitsAnalyticsEvent.INTERNAL_BENEFITS_ESSENSE_EVENT_TYPE.analyticsName
                        )
                    )
                }
                // Uses the same title string as the EssencePlus card; the two cards differ in
                // logo, description and analytics name.
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsGasPlus_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_gaspluslogo,
                            getString(R.string.benefits_gas),
                            getString(R.string.external_benefit_card_gasplus),
                            BenefitsAnalyticsEvent.INTERNAL_BENEFITS_GAS_EVENT_TYPE.analyticsName
                        )
                    )
                }
                // Budget and AVIS share the limited-offers title and description, so only their
                // logo and analytics name tell them apart.
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsBudget_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_budgetlogo,
                            getString(R.string.benefits_limited_offers),
                            getString(R.string.benefits_limited_offers_description),
                            BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_LIMITED_BUDGET.analyticsName
                        )
                    )
                }
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsAVIS_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_avislogo,
                            getString(R.string.benefits_limited_offers),
                            getString(R.string.benefits_limited_offers_description),
                            BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_LIMITED_AVIS.analyticsName
                        )
                    )
                }

            // The adapter receives the list built just above; the list is not kept anywhere else
            // in this fragment.
            externalBenefitsAdapter = ExternalBenefitsAdapter(this, externalBenefits)

        }else {
            // Same five flags as the French branch, in the non-French order.
            val externalBenefits = java.util.ArrayList<ExternalBenefitsPojo>()
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsPetroCanada_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_petro_canada_logo,
                            getString(R.string.benefits_petro_canada),
                            getString(R.string.external_benefit_petro_card),
                            BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_PETRO_CANADA.analyticsName
                        )
                    )
                }
                // In this branch GasPlus comes before EssencePlus.
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsGasPlus_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_gaspluslogo,
                            getString(R.string.benefits_gas),
                            getString(R.string.external_benefit_card_gasplus),
                            BenefitsAnalyticsEvent.INTERNAL_BENEFITS_GAS_EVENT_TYPE.analyticsName
                        )
                    )
                }
            // Same card as in the French branch, placed third here instead of second.
            if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsEssencePlus_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_essencepluslogo,
                            getString(R.string.benefits_gas),
                            getString(R.string.external_benefit_card_essenceplus),
                            BenefitsAnalyticsEvent.INTERNAL_BENEFITS_ESSENSE_EVENT_TYPE.analyticsName
                        )
                    )
                }
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsBudget_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_budgetlogo,
                            getString(R.string.benefits_limited_offers),
                            getString(R.string.benefits_limited_offers_description),
                            BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_LIMITED_BUDGET.analyticsName
                        )
                    )
                }
                if (viewModel.applicationSettings.featureFlags.isEnabled("featureFlagBenefitsAVIS_Android")) {
                    externalBenefits.add(
                        ExternalBenefitsPojo(
                            R.drawable.ic_avislogo,
                            getString(R.string.benefits_limited_offers),
                            getString(R.string.benefits_limited_offers_description),
                            BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_LIMITED_AVIS.analyticsName
                        )
                    )
                }
            // Replaces any earlier adapter when the view is created again.
            externalBenefitsAdapter = ExternalBenefitsAdapter(this, externalBenefits)

        }
        //set-up recycle view for external partners

        val layoutManager = GridLayoutManager(requireContext(), 2)
        // Two columns, so five enabled cards fill three rows and the last row holds one card.
        binding.list.layoutManager = layoutManager
        // Keeps up to four off-screen item views bound so they are not rebound when they scroll
        // back into view.
        binding.list.setItemViewCacheSize(4)
        // Lets RecyclerView skip re-measuring itself when items change, which assumes the grid's
        // size does not depend on its contents.
        binding.list.setHasFixedSize(true)
        // The grid sits inside binding.scroll, so the outer scroll view handles scrolling and the
        // list does not scroll on its own.
        binding.list.isNestedScrollingEnabled = false
        binding.list.adapter = externalBenefitsAdapter
        // Builds the pager now; onResume calls it again right after, and benefitsList.clear keeps
        // the second call from adding duplicates.
        loadBenefits()
        // When this preference flag is true, the screen opens scrolled to the bottom, where the
        // partner grid is.
        if (cttUserSettings.preferences.getBoolean("triangle_benefits_external_partner_back_to_come_top", false)) {
            binding.scroll.fullScroll(View.FOCUS_DOWN)
            // Resets the flag so the jump happens only once; apply writes in the background, and
            // the in-memory value changes at once.
            cttUserSettings.preferences.edit().putBoolean("triangle_benefits_external_partner_back_to_come_top", false).apply()
        }
    }


    /**
     * Recreated on every updateDots call; it holds the views currently shown in the left panel.
     */
    private lateinit var txtDots: Array<View?>

    /**
     * Kept so setupViewPager can remove the previous listener before adding a new one; without
     * this, each resume would add one more listener to the same pager.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Maps the eleven pager positions to the six dots. For example, position 5 gives dot 2 and
     * position 8 gives dot 4, while position 1 and any position above 10 fall through to dot 0.
     */
    private fun dotIndexFor(position: Int): Int = when (position) {
        0 -> 0
        2, 3 -> 1
        4, 5 -> 2
        6, 7 -> 3
        8 -> 4
        9, 10 -> 5
        else -> 0
    }

    /**
     * method for create the dots dynamically in pager view
     */
    private fun updateDots(currentPosition: Int) {
        // The dot count is fixed at six whatever the size of benefitsList.
        txtDots = arrayOfNulls(6)
        // Clears the old dots first; otherwise each call would add six more.
        binding.header.leftPanel.removeAllViews()
        for (i in txtDots.indices) {
            txtDots[i] = View(requireContext())
            // LayoutParams takes sizes in pixels, so each dot is 13 by 13 pixels whatever the
            // screen density.
            val params =
                LinearLayout.LayoutParams(13, 13)
            // 5 pixels on the left and right of each dot, so neighbouring dots are 10 pixels
            // apart.
            params.setMargins(5, 0, 5, 0)
            txtDots[i]?.layoutParams = params
            // Only the dot whose index equals currentPosition gets the dash shape; a value outside
            // 0..5 would leave every dot as an oval.
            txtDots[i]?.setBackgroundResource(
                if (i == currentPosition) R.drawable.ic_dash_shape else R.drawable.ic_oval_shape
            )
            // Dots are added in index order, so dot 0 is the leftmost.
            binding.header.leftPanel.addView(txtDots[i])
        }
    }

    /**
     * Shared by loadBenefits and setupViewPager; the same instance is handed to each new pager
     * adapter, so it is cleared and refilled rather than replaced.
     */
    private val benefitsList: MutableList<BenefitsPojo> = ArrayList<BenefitsPojo>()

    /**
     *
     * Loads the benefit pagers dynamically as per language (french/english)
     */
    private fun loadBenefits() {
        // Both branches add the same eleven partners, in different orders. French: CTR, MRKF, SEF,
        // ATM, SRF, HOC, PRE, SPC, MRK, PTY, PHL. Otherwise: CTR, SPC, MRK, PTY, PHL, SEF, ATM,
        // SRF, HOC, PRE, MRKF. Because of this, a restored currentPage can point to a different
        // partner after the language changes.
        if (Locale.getDefault().language.equals(
                Locale.FRENCH.language,
                ignoreCase = true
            )) {

            // Clearing first is what makes repeated calls from onViewCreated and onResume safe.
            benefitsList.clear()
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_ctr_logo, getString(R.string.welcome_to_ctr),
                    getString(R.string.ctr_benefits),
                    PartnerCode.CTR.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_CANADIAN_TIRE_EVENT_TYPE.analyticsName
                )
            )

            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_mrkf_logo,
                    getString(R.string.welcome_to_mrkf),
                    getString(R.string.mrkf_benefits),
                    PartnerCode.MRKF.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_LEQUIPEUR_EVENT_TYPE.analyticsName
                )
            )

            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_sef_logo,
                    getString(R.string.welcome_to_sef),
                    getString(R.string.sef_benefits),
                    PartnerCode.SEF.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_SPORTS_EXPERT_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_atm_logo,
                    getString(R.string.welcome_to_atm),
                    getString(R.string.atm_benefits),
                    PartnerCode.ATM.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_ATMOSPHERE_EVENT_TYPE.analyticsName
                )
            )
            // SRF, HOC and PRE all report the same hockey-trio analytics name, so analytics cannot
            // tell these three pages apart.
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_srf_logo,
                    getString(R.string.welcome_to_srf),
                    getString(R.string.srf_benefits),
                    PartnerCode.SRF.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_HOCKEY_TRIO_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_hoc_logo,
                    getString(R.string.welcome_to_hoc),
                    getString(R.string.hoc_benefits),
                    PartnerCode.HOC.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_HOCKEY_TRIO_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_pre_logo,
                    getString(R.string.welcome_to_pre),
                    getString(R.string.pre_benefits),
                    PartnerCode.PRE.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_HOCKEY_TRIO_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_spc_logo,
                    getString(R.string.welcome_to_spc),
                    getString(R.string.spc_benefits),
                    PartnerCode.SPC.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_SPORT_CHECK_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_mrk_logo,
                    getString(R.string.welcome_to_mrk), getString(R.string.mrk_benefits),
                    PartnerCode.MRK.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_MARKS_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_pty_logo,
                    getString(R.string.welcome_to_pty),
                    getString(R.string.pty_benefits),
                    PartnerCode.PTY.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_PARTY_CITY_EVENT_TYPE.analyticsName
                )
            )


            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_phl_logo,
                    getString(R.string.welcome_to_phl),
                    getString(R.string.phl_benefits),
                    PartnerCode.PHL.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_PRO_HOCKEYLIFE_EVENT_TYPE.analyticsName
                )
            )

            // The pager is set up only after the list is complete, because the adapter reads
            // benefitsList as it stands.
            setupViewPager()

            // Ends the French path here so the other branch is not also run.
            return
        } else {
            benefitsList.clear()
            // CTR is first in both languages, so position 0 always shows the same partner.
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_ctr_logo, getString(R.string.welcome_to_ctr),
                    getString(R.string.ctr_benefits),
                    PartnerCode.CTR.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_CANADIAN_TIRE_EVENT_TYPE.analyticsName
                )
            )

            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_spc_logo,
                    getString(R.string.welcome_to_spc),
                    getString(R.string.spc_benefits),
                    PartnerCode.SPC.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_SPORT_CHECK_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_mrk_logo,
                    getString(R.string.welcome_to_mrk), getString(R.string.mrk_benefits),
                    PartnerCode.MRK.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_MARKS_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_pty_logo,
                    getString(R.string.welcome_to_pty),
                    getString(R.string.pty_benefits),
                    PartnerCode.PTY.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_PARTY_CITY_EVENT_TYPE.analyticsName
                )
            )

            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_phl_logo,
                    getString(R.string.welcome_to_phl),
                    getString(R.string.phl_benefits),
                    PartnerCode.PHL.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_PRO_HOCKEYLIFE_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_sef_logo,
                    getString(R.string.welcome_to_sef),
                    getString(R.string.sef_benefits),
                    PartnerCode.SEF.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_SPORTS_EXPERT_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_atm_logo,
                    getString(R.string.welcome_to_atm),
                    getString(R.string.atm_benefits),
                    PartnerCode.ATM.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_ATMOSPHERE_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_srf_logo,
                    getString(R.string.welcome_to_srf),
                    getString(R.string.srf_benefits),
                    PartnerCode.SRF.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_HOCKEY_TRIO_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_hoc_logo,
                    getString(R.string.welcome_to_hoc),
                    getString(R.string.hoc_benefits),
                    PartnerCode.HOC.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_HOCKEY_TRIO_EVENT_TYPE.analyticsName
                )
            )
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_pre_logo,
                    getString(R.string.welcome_to_pre),
                    getString(R.string.pre_benefits),
                    PartnerCode.PRE.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_HOCKEY_TRIO_EVENT_TYPE.analyticsName
                )
            )
            // MRKF is last here but second in the French order.
            benefitsList.add(
                BenefitsPojo(
                    R.drawable.ic_mrkf_logo,
                    getString(R.string.welcome_to_mrkf),
                    getString(R.string.mrkf_benefits),
                    PartnerCode.MRKF.toString(),
                    BenefitsAnalyticsEvent.INTERNAL_BENEFITS_LEQUIPEUR_EVENT_TYPE.analyticsName
                )
            )
            // Same pager setup as the French branch, now with this branch's order.
            setupViewPager()
            return
        }
    }

    /**
     * method for set-up the view pager
     */
    private fun setupViewPager() {
        // A new adapter on each call, tied to childFragmentManager so its page fragments belong to
        // this fragment.
        val adapter = BenefitsPagerAdapter(childFragmentManager)
        var benefitsArray = ArrayList<BenefitsPojo>()
        // Gives the adapter the shared list instance as it now stands.
        adapter.benefits=benefitsList
        binding.header.pager.adapter = adapter
        // displaying selected dot
        // display on page change for header images

        if (currentPage == 0) {
            updateDots(currentPage)
            binding.header.pager.currentItem = 0
        } else {
            updateDots(dotIndexFor(currentPage))
            binding.header.pager.currentItem = currentPage
        }

        // on swipe peged

        pageChangeListener?.let { binding.header.pager.removeOnPageChangeListener(it) }
        // Only onPageSelected does any work; the other two callbacks exist because the interface
        // requires them.
        binding.header.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Stored so that the next rebuild from onResume reopens on this page.
                currentPage = position
                // Redraws all six dots on every page change instead of toggling only the old and
                // new ones.
                updateDots(dotIndexFor(position))
            }
            // No work is needed when the scroll state changes.
            override fun onPageScrollStateChanged(state: Int) {
            }

            // No work is done while a page is being dragged; the dots change only once a page is
            // selected.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }
        }.also { pageChangeListener = it })
    }



}
