/*
 * Shows the terms and conditions in a two-tab pager, with one French and one English terms
 * fragment ordered by the preferred language and province from the navigation arguments. onCreate
 * reads those arguments. onViewCreated looks up the toolbar views and then calls configTerms,
 * which fills the adapter and sets the title and the first cart button listener. A tab listener
 * then swaps the title and cart listener according to which language label the selected tab
 * carries. The cart button can open a PDF of the terms in an external viewer, and the close icon
 * navigates away through a global action.
 */
package ca.renlerix.bank.createdigitalprofile.enrol_step_five.digital_profile_tc

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.ViewPager
import app.norteto.terms.NorteToTermsArgs
import app.norteto.terms.NorteToTermsFragmentKey
import app.norteto.terms.TermsBackClickListener
import app.norteto.terms.TermsCancelClickListener
import app.norteto.terms.TermsContinueClickListener
import app.norteto.terms.TermsNextClickListener
import app.navigation.logging.BackPressHandler
import app.terms2.TermsFragment as EnglishTermsFragment
import app.terms3.TermsFragment as FrenchTermsFragment
import app.ui.base.BaseNavFragment
import app.ui.binding5.TabPagerBinding
import ui.tabs.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NorteToTermsAndConditionsPagerFragment :
    BaseNavFragment<NorteToTermsFragmentKey>(NorteToTermsFragmentKey::class.java),
    BackPressHandler {
    /**
     * Built by hand in onCreateView from the inflated root rather than through a generated inflate
     * call.
     */
    private lateinit var binding: TabPagerBinding
    private lateinit var titleTextView: TextView
    private lateinit var cartButton: ImageView
    private lateinit var closeIcon: ImageView
    /**
     * Nullable because they come from the arguments in onCreate, and configTerms only runs when
     * languageCode is non-null.
     */
    private var languageCode: String? = null
    private var province: String? = null
    private lateinit var navArgs: NorteToTermsArgs

    /**
     * Only this exact value gives the French-first layout with the French title; any other code,
     * including "EN", takes the English-title branches.
     */
    private val defaultLanguage = "FR"
    /**
     * Assigned only inside configTerms, so it stays uninitialised if languageCode is null.
     */
    private lateinit var pagerAdapter: TabPagerAdapter
    /**
     * DisabledBackHandler always returns false, and the fragment's own onBackPressed just returns
     * that result.
     */
    private val backPressHandler = DisabledBackHandler()

    @Instrumented
    inner class DisabledBackHandler : BackPressHandler {
        override fun onBackPressed(): Boolean {
            return false
        }
    }
    override fun onBackPressed(): Boolean = backPressHandler.onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle.
        navArgs = NorteToTermsArgs.fromBundle(requireArguments())
        languageCode = navArgs.preferredLanguage
        province = navArgs.cardholderProvince
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rewards_past_statements, container, false)
        // The inflated root must be a LinearLayout or this cast throws; the tab layout and pager
        // are looked up inside that same view.
        binding = TabPagerBinding(view as android.widget.LinearLayout, view.findViewById(R.id.tab_layout), view.findViewById(R.id.view_pager))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These lookups must come before configTerms, which writes to titleTextView and cartButton
        // and would otherwise hit uninitialised lateinit fields.
        cartButton = view.findViewById(R.id.cart_icon)
        titleTextView = view.findViewById(R.id.title_text_view)
        closeIcon = view.findViewById(R.id.close_icon)
        // Linked before any adapter exists; the tabs take their labels from the adapter's page
        // titles once configTerms assigns it.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        languageCode?.let {
            // province.toString() turns a null province into "null", which never equals "QC", so a
            // missing province gets the English-first order.
            configTerms(binding.viewPager, province.toString())
        }

        // Added after the tabs already exist, so it reacts only to later selections; until then
        // the cart button keeps the PDF listener set in configTerms.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // Chooses by the tab's label, not its position: in the French-first layout
                        // tab 0 is "Français", giving "Modalités" and TermsNextClickListener,
                        // while in the English-first layout it gives "Terms & Conditions" and
                        // TermsBackClickListener.
                        if (pagerAdapter.getPageTitle(0) == "Français") {
                            titleTextView.text = "Modalités"
                            cartButton.setOnClickListener(TermsNextClickListener(this@NorteToTermsAndConditionsPagerFragment))

                        } else {
                            titleTextView.text = "Terms & Conditions"
                            cartButton.setOnClickListener(TermsBackClickListener(this@NorteToTermsAndConditionsPagerFragment))
                        }
                    }

                    1 -> {
                        // Tab 1 is "Français" only in the English-first layouts, where selecting
                        // it sets "Modalités" and TermsContinueClickListener.
                        if (pagerAdapter.getPageTitle(1) == "Français") {
                            titleTextView.text = "Modalités"
                            cartButton.setOnClickListener(TermsContinueClickListener(this@NorteToTermsAndConditionsPagerFragment))
                        } else {
                            titleTextView.text = "Terms & Conditions"
                            cartButton.setOnClickListener(TermsCancelClickListener (this@NorteToTermsAndConditionsPagerFragment))
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
        closeIcon.setOnClickListener {
            navController.navigate(R.id.action_global_markets_dest)
        }
    }

    private fun configTerms(viewPager: ViewPager, province: String) {
        // Creates a fresh adapter on the child fragment manager, so the terms fragments belong to
        // this fragment.
        pagerAdapter = TabPagerAdapter(childFragmentManager)
        when {
            // Example: languageCode "FR" gives tabs Français then English, the title "Modalités",
            // and a cart button that opens the French PDF, whatever the province.
            languageCode == defaultLanguage -> {
                cartButton.setOnClickListener {
                 openFrenchTerms()
                  }
                titleTextView.text = "Modalités"
                pagerAdapter.addFragment(FrenchTermsFragment(), "Français")
                pagerAdapter.addFragment(EnglishTermsFragment(), "English")
            }
            else -> {
                // Every non-"FR" language opens the English PDF from the cart button, even when
                // the French tab comes first.
                cartButton.setOnClickListener {
                    openEnglishTerms()
                    }
                when {
                    // Example: languageCode "EN" with province "ON" skips this branch and gets
                    // English then Français with the English title.
                    province == "QC" -> {
                        when {
                            // English speakers in Quebec still get the French tab first
                            languageCode == "EN" -> {
                                titleTextView.text = "Terms & Conditions"
                                pagerAdapter.addFragment(FrenchTermsFragment(), "Français")
                                pagerAdapter.addFragment(EnglishTermsFragment(), "English")
                            }
                            else -> {
                                titleTextView.text = "Terms & Conditions"
                                pagerAdapter.addFragment(EnglishTermsFragment(), "English")
                                pagerAdapter.addFragment(FrenchTermsFragment(), "Français")
                            }
                        }
                    }
                    else -> {
                        titleTextView.text = "Terms & Conditions"
                        pagerAdapter.addFragment(EnglishTermsFragment(), "English")
                        pagerAdapter.addFragment(FrenchTermsFragment(), "Français")
                    }
                }
            }
        }
        // Set only after both pages are added, so the linked tab layout builds both tabs in the
        // chosen order.
        viewPager.adapter = pagerAdapter
    }

    fun openEnglishTerms() {
        try {
            // ACTION_VIEW with the PDF MIME type passes the URL to whichever installed app handles
            // it; when none does, startActivity throws ActivityNotFoundException and a long toast
            // is shown instead.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(
                Uri.parse(getString(R.string.pdf_file_base_url) + "app_documents/ctbank_terms_EN.pdf"),
                "application/pdf"
            )
            requireContext().startActivity(
                intent
            )
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(
                context, getString(R.string.pdf_file_download_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Same flow as openEnglishTerms, differing only in the French document path.
     */
    fun openFrenchTerms() {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(
                Uri.parse(getString(R.string.pdf_file_base_url) + "app_documents/ctbank_terms_FR.pdf"),
                "application/pdf"
            )
            requireContext().startActivity(
                intent
            )
        } catch (anfe: ActivityNotFoundException) {
            Toast.makeText(
                context, getString(R.string.pdf_file_download_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

}
