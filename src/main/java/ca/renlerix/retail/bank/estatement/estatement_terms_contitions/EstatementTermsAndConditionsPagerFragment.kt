/*
 * Shows the terms in two tabs, a French page and an English page, whose order depends on the
 * provinceCode argument. The toolbar title and the toolbar action button's click listener are
 * chosen for the first page when the view is created, and they change whenever a tab is selected.
 * The matching page is found by reading the adapter's page title, not by tab position alone.
 * openEnglishPdf and openFrenchPdf launch a PDF viewer intent and show a toast when no activity
 * can handle it. Back presses go to an inner handler that always returns false.
 */
package ca.renlerix.retail.bank.estatement.estatement_terms_contitions

import app.ui.base.BaseNavFragment
import app.screen.TabsBinding
import app.pager.FragmentTabPagerAdapter
import app.connectivity.state.ConnectivityStateViewModel
import app.connectivity.state.FirstTermsClickListener
import app.connectivity.state.SecondTermsClickListener
import app.connectivity.state.ThirdTermsClickListener
import app.connectivity.state.FourthTermsClickListener
import app.connectivity.state.FifthTermsClickListener
import app.connectivity.state.SixthTermsClickListener
import app.navigation.logging.BackPressHandler
import estatement.EStatementFragment
import englishterms.EnglishTermsFragment
import helpers.ViewHelper
import androidx.viewbinding.ViewBindings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import ca.renlerix.retail.bank.estatement.R
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar

import com.google.android.material.tabs.TabLayout

class EstatementTermsAndConditionsPagerFragment : BaseNavFragment<ConnectivityStateViewModel>(ConnectivityStateViewModel::class.java),
    BackPressHandler {

    private lateinit var binding: TabsBinding
    private lateinit var adapter: FragmentTabPagerAdapter
    private val defaultProvince = "QC"
    /**
     * Null when the argument is absent; onViewCreated applies `!!` to it, so a missing argument
     * throws a NullPointerException there.
     */
    private var provinceCode: String? = null
    /**
     * Looked up in onViewCreated outside the binding; its click listener is replaced on each tab
     * selection.
     */
    private lateinit var cartBtn: ImageButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        provinceCode = arguments?.getString("provinceCode")
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.activity_estatements_terms_conditions, container, false)

        // Each lookup first stores its id in missingId, so the single throw below names the first
        // view that was not found.
        var missingId = R.id.blur_screenshot
        val blurView = ViewBindings.findChildViewById<View>(view, R.id.blur_screenshot)
        if (blurView != null) {
            // Runs on the blur view as soon as it is found, before the later lookups that may
            // still fail.
            ViewHelper.setup(blurView)
            // The cast needs the layout root to be a LinearLayout.
            val root = view as LinearLayout
            missingId = R.id.loader_container
            // The loader container, the loader and the content container are only checked for
            // presence; TabsBinding keeps the toolbar, tabs and pager.
            if ((ViewBindings.findChildViewById(view, R.id.loader_container) as ConstraintLayout?) != null) {
                missingId = R.id.toolbar_terms
                val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar_terms) as MainScreenCenteredToolbar?
                if (toolbar != null) {
                    missingId = R.id.terms_loader
                    if ((ViewBindings.findChildViewById(view, R.id.terms_loader) as CTCLottieLoaderView?) != null) {
                        missingId = R.id.tabs
                        val tabs = ViewBindings.findChildViewById(view, R.id.tabs) as TabLayout?
                        if (tabs != null) {
                            missingId = R.id.terms_conditions_container
                            if ((ViewBindings.findChildViewById(view, R.id.terms_conditions_container) as LinearLayout?) != null) {
                                missingId = R.id.pager
                                val pager = ViewBindings.findChildViewById(view, R.id.pager) as ViewPager?
                                if (pager != null) {
                                    binding = TabsBinding(root, toolbar, tabs, pager)
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setBackButtonVisibility(View.VISIBLE)
        // Gives the toolbar an action button whose view is then looked up by id on the next line.
        binding.toolbar.configureActionButton(R.drawable.ic_cta_shop, true)
        cartBtn = view.findViewById(R.id.live_chat_cta)

        // Tabs take their labels from the pager adapter's page titles, so the titles given in
        // addFragment become the tab text.
        binding.tabs.setupWithViewPager(binding.pager)
         adapter = FragmentTabPagerAdapter(childFragmentManager)

        // When provinceCode equals defaultProvince the French page is at position 0 and English at
        // 1; any other value reverses the order. The title and button listener set here match the
        // page at position 0.
        if (provinceCode!! == defaultProvince) {
            cartBtn.setOnClickListener(FirstTermsClickListener(this))
            binding.toolbar.setTitle("Modalités du service…")
            adapter.addFragment(EStatementFragment(), "Français")
            adapter.addFragment(EnglishTermsFragment(), "English")
        }
        else{
            cartBtn.setOnClickListener(
                SecondTermsClickListener(
                    this
                )
            )
            binding.toolbar.setTitle("eStatements Term & Con…")
            adapter.addFragment(EnglishTermsFragment(), "English")
            adapter.addFragment(EStatementFragment(), "Français")
        }
        // Set only after both pages are added, so the pager and tabs see both pages at once.
        binding.pager.adapter = adapter

        // Because page order depends on the province, each branch reads the title at the selected
        // position. For example, when provinceCode equals defaultProvince, selecting position 0
        // finds "Français" and installs ThirdTermsClickListener; otherwise it installs
        // FourthTermsClickListener.
        val pageChangeListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when(tab.position){
                    0 -> {
                        if (adapter.getPageTitle(0).contentEquals("Français")) {
                            binding.toolbar.setTitle("Modalités du service…")
                            cartBtn.setOnClickListener(ThirdTermsClickListener(this@EstatementTermsAndConditionsPagerFragment))
                        } else {
                            binding.toolbar.setTitle("eStatements Term & Con…")
                            cartBtn.setOnClickListener(FourthTermsClickListener(this@EstatementTermsAndConditionsPagerFragment))
                        }
                    }
                    // Only positions 0 and 1 exist, since exactly two pages are added above.
                    1 ->{
                        if(adapter.getPageTitle(1).contentEquals("Français")){
                            binding.toolbar.setTitle("Modalités du service…")
                            cartBtn.setOnClickListener(FifthTermsClickListener(this@EstatementTermsAndConditionsPagerFragment))
                        }
                        else{
                            binding.toolbar.setTitle("eStatements Term & Con…")
                            cartBtn.setOnClickListener(SixthTermsClickListener(this@EstatementTermsAndConditionsPagerFragment))
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // NO-OP
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // NO-OP
            }
        }

        // Only fires on later selections; the initial title and listener come from the if/else
        // above.
        binding.tabs.addOnTabSelectedListener(pageChangeListener)
    }

    /**
     * The URL is the pdf_download_link string resource followed by a relative path, and it is sent
     * with the application/pdf MIME type. If no installed app can handle the intent,
     * ActivityNotFoundException is caught and a long toast is shown instead.
     */
    fun openEnglishPdf(){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val baseUrl = getString(R.string.pdf_download_link)
            intent.setDataAndType(
                Uri.parse(baseUrl + "app_documents/Electronic_Statement_Terms_Conditions_New_EN.pdf"),
                "application/pdf"
            )
            // requireContext throws IllegalStateException if the fragment is not attached.
            requireContext().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.no_activity_found), Toast.LENGTH_LONG).show()
        }
    }
    /**
     * Same as openEnglishPdf except for the path of the document.
     */
    fun openFrenchPdf(){
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            val baseUrl = getString(R.string.pdf_download_link)
            intent.setDataAndType(
                Uri.parse(baseUrl + "app_documents/Electronic_Statement_Terms_Conditions_New_FR.pdf"),
                "application/pdf"
            )
            requireContext().startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(context, getString(R.string.no_activity_found), Toast.LENGTH_LONG).show()
        }
    }

    private val backHandler: BackHandler = BackHandler()

    /**
     * Delegates to backHandler, so this fragment always reports false.
     */
    override fun onBackPressed()  = backHandler.onBackPressed()


    /**
     * Inner class, so each instance holds a reference to the fragment that created it.
     */
    inner class BackHandler : BackPressHandler {
        override fun onBackPressed(): Boolean {
            return false
        }
    }
}
