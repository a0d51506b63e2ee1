/*
 * Shows a two-page tabbed pager and keeps the toolbar title and the toolbar button's click handler
 * matched to the selected tab. onCreateView inflates the layout, checks each required child view
 * and stores the binding. onViewCreated must run after it, because it reads that binding to link
 * the tabs to the pager, fill a new adapter with a WebViewFragment and a RegistrationWebFragment,
 * and register a tab listener. Whenever tab 0 or 1 is selected, that listener replaces the
 * button's click handler, so the handler set at start lasts only until the first such selection.
 * The remaining methods move the pager forward, navigate up, or open a PDF from the
 * app_webview_url string in an external viewer.
 */
package ca.renlerix.retail.authorization.registration.privacy_charter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.bank.card.transactions.posted.StatementClickListener
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import com.google.android.material.tabs.TabLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import fragments.TabPagerAdapter
import app.selnomex.viewmodel.PrivacyCharterContinueClick
import app.selnomex.viewmodel.PrivacyCharterNextClick
import app.selnomex.viewmodel.PrivacyCharterSkipClick
import app.privacy.navigation.PrivacyCharterViewModel
import brilanix.CharterClickListener
import androidx.viewbinding.ViewBindings
import app.webregistration.RegistrationWebFragment
import app.elvaren.TabPagerBinding
import account.webview.WebViewFragment

@Instrumented
class PrivacyCharterPagerFragment :
    BaseNavFragment<PrivacyCharterViewModel>(PrivacyCharterViewModel::class.java) {
    /**
     * Assigned only in onCreateView. Reading it through getBinding before then throws, because the
     * property is lateinit.
     */
    private lateinit var binding: TabPagerBinding
    lateinit var adapter: TabPagerAdapter
    lateinit var toolbar: CttCenteredToolbar
    lateinit var cartBtn: ImageButton
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // missingId always holds the id being checked. If a lookup returns null, the exception
        // names that view. For example, if the first child is found but the TabLayout is not,
        // missingId already holds the second id and the message reports it.
        val view = inflater.inflate(2131558777, container, false)
        // The cast runs before any child check, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view message.
        val layout = view as LinearLayout
        var missingId = 2131363743
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363743) != null) {
            missingId = 2131364998
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, 2131364998)
            if (tabLayout != null) {
                missingId = 2131364999
                if (ViewBindings.findChildViewById<LinearLayout>(view, 2131364999) != null) {
                    missingId = 2131365255
                    val viewPager = ViewBindings.findChildViewById<ViewPager>(view, 2131365255)
                    if (viewPager != null) {
                        binding = TabPagerBinding(layout, tabLayout, viewPager)
                        return getBinding().root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setTitle(getString(R.string.txt_privacy_charter_1))
        toolbar.setCloseIcon(R.drawable.ic_next_arrow, true)
        cartBtn = view.findViewById(R.id.button_cart)
        cartBtn.setOnClickListener(PrivacyCharterNextClick(this))

        // This runs before the pager has an adapter. With this call the TabLayout watches for the
        // adapter set below and builds its tabs from that adapter's page titles.
        getBinding().tabLayout.setupWithViewPager(getBinding().viewPager)

        with(getBinding().viewPager) {
            val mAdapter = TabPagerAdapter(childFragmentManager)
            val webViewFragment = WebViewFragment()
            val title = getString(R.string.txt_privacy_charter_2)

            mAdapter.fragments.add(webViewFragment)
            mAdapter.titles.add(title)

            val registrationWebFragment = RegistrationWebFragment()
            val title2 = getString(R.string.txt_registration_page)

            mAdapter.fragments.add(registrationWebFragment)
            mAdapter.titles.add(title2)
            // Both assignments are needed. The fragment's own adapter field is what the tab
            // listener queries for page titles, and the pager's adapter supplies the pages and
            // tabs.
            this@PrivacyCharterPagerFragment.adapter = mAdapter
            this.adapter = mAdapter
        }
        val tabListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // The branch depends on the title the adapter reports for this position,
                        // compared with the string used for the first page's title above. The
                        // toolbar title and the button's new listener therefore follow from the
                        // page title, not just from the tab index.
                        if (adapter.getPageTitle(0) == getString(R.string.txt_privacy_charter_2)) {
                            toolbar.setTitle(getString(R.string.txt_privacy_charter_1))
                            cartBtn.setOnClickListener(StatementClickListener(this@PrivacyCharterPagerFragment, 1))
                        } else {
                            toolbar.setTitle(getString(2132019532))
                            cartBtn.setOnClickListener(PrivacyCharterSkipClick(this@PrivacyCharterPagerFragment))
                        }
                    }
                    1 -> {
                        if (adapter.getPageTitle(1) == getString(R.string.txt_privacy_charter_2)) {
                            toolbar.setTitle(getString(R.string.txt_privacy_charter_1))
                            cartBtn.setOnClickListener(PrivacyCharterContinueClick(this@PrivacyCharterPagerFragment))
                        } else {
                            toolbar.setTitle(getString(2132019532))
                            cartBtn.setOnClickListener(CharterClickListener(this@PrivacyCharterPagerFragment, 2))
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        }

        getBinding().tabLayout.addOnTabSelectedListener(tabListener)
    }


    /** The toolbar's next button: shows the following page. */
    fun onContinueClicked() {
        // ViewPager clamps the index to its page count, so on the last page this leaves the pager
        // where it is.
        getBinding().viewPager.currentItem = getBinding().viewPager.currentItem + 1
    }

    companion object {
        /** The toolbar's skip button: leaves the charter. */
        @JvmStatic
        fun onSkipClicked(fragment: PrivacyCharterPagerFragment) {
            // Pops to the previous destination through the fragment's navController.
            fragment.navController.navigateUp()
        }
    }

    fun getBinding(): TabPagerBinding {
        return binding
    }

    /*
     * Opens the French Privacy Charter PDF in an external viewer
     */
    fun openFrenchCharter() {
        try {

            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            val url = "${getString(R.string.app_webview_url)}"
            // No separator is added between the resource value and app_documents/. The joined URL
            // has a slash there only if the resource ends with one.
            val builtUrl = "${url}app_documents/${"Privacy_Charter_FR.pdf"}"
            intent.setDataAndType(android.net.Uri.parse(builtUrl), "application/pdf")
            requireContext().startActivity(intent)

        } catch (e: android.content.ActivityNotFoundException) {
            // startActivity throws ActivityNotFoundException when no installed app handles a PDF
            // view intent. In that case a long toast is shown instead, and other exceptions still
            // propagate.
            android.widget.Toast.makeText(
                context,
                this.getString(app.credentials.R.string.wait_for_notice_subtitle),
                android.widget.Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * Same steps as openFrenchCharter; only the PDF file name differs.
     */
    fun openEnglishCharter() {
        try {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW)
            val url = "${getString(R.string.app_webview_url)}"
            val builtUrl = "${url}app_documents/${"Privacy_Charter_EN.pdf"}"
            intent.setDataAndType(
                android.net.Uri.parse(
                    builtUrl
                ), "application/pdf"
            )
            requireContext().startActivity(intent)
        } catch (ex: android.content.ActivityNotFoundException) {
            android.widget.Toast.makeText(context, getString(app.credentials.R.string.wait_for_notice_subtitle), android.widget.Toast.LENGTH_LONG).show()
        }
    }
}
