/*
 * Shows the terms of use and the privacy policy as two tabs in a ViewPager, with a toolbar whose
 * title follows the tab. onCreateView inflates the layout and verifies each required child exists.
 * It then builds a binding for the pager, the root and the nested tab container, and throws with
 * the first missing view's resource name if any check fails. onViewCreated sets up the toolbar and
 * back button, links the TabLayout to the pager, and reads two fingerprint flags from the default
 * shared preferences. It then fills the pager adapter with the two tab fragments and registers a
 * tab listener that updates the toolbar title. binding, adapter and toolbar are lateinit, so both
 * methods must run before anything reads them.
 */
package ca.renlerix.retail.termscondition.new_terms_contitions

import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseBindingFragment
import bindings.TermsPagerLayoutBinding
import ca.renlerix.retail.common.widget.CTCLottieLoaderView
import ca.renlerix.retail.common.widget.CttButton
import ca.renlerix.retail.common.widget.CttCenteredToolbar
import ca.renlerix.retail.common.widget.CttRejectButton
import ca.renlerix.retail.termscondition.R
import com.google.android.material.tabs.TabLayout
import pageradapters.TermsPagerAdapter
import pagelisteners.PageClickListener
import pagerviewmodels.TermsPagerViewModel
import policytabs.PolicyTabFragment
import tabbindings.TabsContainerBinding
import termstabs.TermsTabFragment
import androidx.viewbinding.ViewBindings

class NewTermsAndConditionsPagerFragment :
    BaseBindingFragment<TermsPagerViewModel>(TermsPagerViewModel::class.java) {

    lateinit var binding: TermsPagerLayoutBinding
    lateinit var adapter: TermsPagerAdapter
    lateinit var toolbar: CttCenteredToolbar
    /**
     * Mirrors the text last put on the toolbar; it is null until onViewCreated sets the terms
     * title.
     */
    var toolbarTitle: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root must be a LinearLayoutCompat, because the binding casts it to one.
        val view = inflater.inflate(R.layout.terms_pager_layout, container, false)
        // Every required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362034
        if ((ViewBindings.findChildViewById<View>(view, 2131362034) as LinearLayout?) != null) {
            missingId = 2131363113
            if ((ViewBindings.findChildViewById<View>(view, 2131363113) as CttButton?) != null) {
                missingId = 2131363114
                if ((ViewBindings.findChildViewById<View>(view, 2131363114) as CttRejectButton?) != null) {
                    missingId = 2131363214
                    if ((ViewBindings.findChildViewById<View>(view, 2131363214) as FrameLayout?) != null) {
                        missingId = 2131363916
                        if ((ViewBindings.findChildViewById<View>(view, 2131363916) as CTCLottieLoaderView?) != null) {
                            missingId = 2131364421
                            // The tab container is a nested layout. Its TabLayout is looked up
                            // inside it, and a miss there throws with that nested id directly
                            // instead of going through missingId.
                            val tabsContainerView = ViewBindings.findChildViewById<View>(view, 2131364421)
                            if (tabsContainerView != null) {
                                val tabLayout = ViewBindings.findChildViewById<View>(tabsContainerView, 2131365127) as TabLayout?
                                if (tabLayout == null) {
                                    val resourceName = tabsContainerView.resources.getResourceName(2131365127)
                                    throw NullPointerException("Missing required view with ID: $resourceName")
                                }
                                // The container view itself is cast to CoordinatorLayout, so a
                                // different root type in that nested layout fails with a
                                // ClassCastException.
                                val tabsContainer = TabsContainerBinding(1, tabLayout, tabsContainerView as CoordinatorLayout)
                                missingId = 2131365157
                                if ((ViewBindings.findChildViewById<View>(view, 2131365157) as TextView?) != null) {
                                    missingId = 2131365158
                                    if ((ViewBindings.findChildViewById<View>(view, 2131365158) as TextView?) != null) {
                                        missingId = 2131365373
                                        if (ViewBindings.findChildViewById<View>(view, 2131365373) != null) {
                                            missingId = 2131365392
                                            val pager = ViewBindings.findChildViewById<View>(view, 2131365392) as ViewPager?
                                            if (pager != null) {
                                                // Of the checked children, only the pager and the
                                                // tab container end up in the binding, together with
                                                // the root.
                                                binding = TermsPagerLayoutBinding(0, pager, view as LinearLayoutCompat, tabsContainer)
                                                return view
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is found by id, not through the binding, so it must exist in the inflated
        // layout or this assignment throws.
        toolbar = view.findViewById(R.id.toolbar)


        // Starts on the terms title, which matches the terms tab: it is added first below and so
        // is shown at position 0.
        toolbar.setToolbarIcon(R.drawable.ic_back_black, true)
        toolbar.setTitle(getString(R.string.ctc_terms_use_toolbar_title))
        toolbarTitle = getString(R.string.ctc_terms_use_toolbar_title)

        // Like the toolbar, the back button is looked up by id; its listener gets this fragment
        // and the int 1.
        view.findViewById<ImageButton>(R.id.btn_back).setOnClickListener(PageClickListener(this, 1))

        // Give the TabLayout the ViewPager
        ((binding.tabsContainer as TabsContainerBinding).tabLayout as TabLayout)
            .setupWithViewPager(binding.pager as ViewPager)

        val context = requireContext()
        val isBiometricTriangleEnabled = MutableLiveData<Boolean>()
        val isBiometricBankEnabled = MutableLiveData<Boolean>()
        MutableLiveData<Any>()
        Pair(false, "")
        HashMap<Any, Any>()
        // Both flags default to true when the key has never been stored.
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
        isBiometricTriangleEnabled.i(
            defaultPrefs.getBoolean(
                "ca.renlerix.retail.prefs_use_fingerprint_triangle",
                true
            )
        )

        isBiometricBankEnabled.i(
            defaultPrefs.getBoolean(
                "ca.renlerix.retail.prefs_use_fingerprint_bank",
                true
            )
        )

        (binding.pager as ViewPager).let { pager ->
            adapter = TermsPagerAdapter(childFragmentManager)

            TermsTabFragment().let { termsTabFragment ->
                val title = getString(R.string.ctc_terms_use_tab_title)
                // fragments and titles are filled in parallel, so the same index gives a page and
                // its tab title: terms at 0, policy at 1.
                adapter.fragments.add(termsTabFragment)
                adapter.titles.add(title)
            }

            PolicyTabFragment().let { policyTabFragment ->
                val title = getString(R.string.ctc_privacy_policy_modal_contact_tab_title)
                adapter.fragments.add(policyTabFragment)
                adapter.titles.add(title)
            }

            pager.adapter = adapter

        }

        ((binding.tabsContainer as TabsContainerBinding).tabLayout as TabLayout).a(object : TabLayout.d_2 {
            override fun b(tab: TabLayout.g_2) {
                // Only the values 0 and 1 are handled; any other value leaves the toolbar
                // unchanged. Each branch checks the adapter's title at that position rather than
                // assuming the order. With the order above, position 0 matches the terms tab title
                // and shows the terms toolbar title. Position 1 holds the policy title and falls
                // through to the privacy policy toolbar title.
                when (tab.d) {
                    0 -> {
                        // A null page title fails contentEquals and takes the privacy policy
                        // branch.
                        if (adapter.getPageTitle(0).contentEquals(getString(R.string.ctc_terms_use_tab_title))) {
                            toolbar.setTitle(getString(R.string.ctc_terms_use_toolbar_title))
                            // toolbarTitle is set alongside the toolbar each time, so the two stay
                            // in step.
                            toolbarTitle = getString(R.string.ctc_terms_use_toolbar_title)
                        } else {
                            toolbar.setTitle(getString(R.string.ctc_privacy_policy_toolbar_title))
                            toolbarTitle =
                                getString(R.string.ctc_privacy_policy_toolbar_title)

                        }
                    }
                    1 -> {
                        if (adapter.getPageTitle(1).contentEquals(getString(R.string.ctc_terms_use_tab_title))) {
                            toolbar.setTitle(getString(R.string.ctc_terms_use_toolbar_title))
                            toolbarTitle = getString(R.string.ctc_terms_use_toolbar_title)
                        } else {
                            toolbar.setTitle(getString(R.string.ctc_privacy_policy_toolbar_title))
                            toolbarTitle =
                                getString(R.string.ctc_privacy_policy_toolbar_title)

                        }
                    }
                }

            }

            override fun c(tab: TabLayout.g_2) {

            }

            override fun a(tab: TabLayout.g_2) {

            }

        })
    }

}
