package loyalty

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import app.util2.WebViewUtils
import ca.renlerix.retail.loyaltycards.core.rewards_tnc_quebec.tc_ui.CoreRewardsNewTermsAndConditionsFragment
import com.google.android.material.tabs.TabLayout

/**
 * Switches the terms screen between its two tabs. Tab 0 hands all setup to fragment.setupWebView.
 * Tab 1 configures firstWebView inline: it hides secondWebView, sets pageTitle (which
 * TermsAcceptClickListener compares to pick its error text), sets a bottom margin, loads the URL,
 * shows two extra labels and hides the error layout. Other positions, unselecting and reselecting
 * do nothing.
 */
class TermsTabListener(fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>) : TabLayout.OnTabSelectedListener {
    private val fragment: CoreRewardsNewTermsAndConditionsFragment<TermsViewModel>

    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tab.position) {
            0 -> {
                fragment.onTitleChanged(fragment.getString(R.string.terms_page_header))
                fragment.setupWebView()
            }

            // Reselecting tab 1 calls onTabReselected, not this method, so the page is not
            // reloaded.
            1 -> {
                fragment.onTitleChanged(fragment.getString(R.string.privacy_page_header))
                fragment.binding.firstWebView.setVisibility(View.VISIBLE)
                fragment.binding.secondWebView.setVisibility(View.GONE)

                WebViewUtils.setUp(fragment.binding.firstWebView)
                fragment.binding.firstWebView.setWebChromeClient(WebChromeClient())
                fragment.binding.firstWebView.setWebViewClient(fragment.TermsWebViewClient())
                val webSettings = fragment.binding.firstWebView.getSettings()
                webSettings.setDomStorageEnabled(true)
                webSettings.setDatabaseEnabled(true)
                webSettings.setLoadWithOverviewMode(true)
                webSettings.setUseWideViewPort(true)
                fragment.binding.firstWebView.setVerticalScrollBarEnabled(true)
                // This must equal privacy_and_security_title exactly, or TermsAcceptClickListener
                // shows no message when the box is unchecked.
                fragment.pageTitle = fragment.getString(R.string.privacy_and_security_title)
                // getDimension returns pixels as a float, and toInt truncates it. For example,
                // 40.5 px becomes 40.
                val margin: Int =
                        fragment.requireContext().getResources().getDimension(R.dimen.standard_40)
                        .toInt()
                // The cast assumes the web view's parent supplies MarginLayoutParams. Otherwise it
                // throws ClassCastException.
                val rowParams: ViewGroup.MarginLayoutParams =
                        fragment.binding.firstWebView.getLayoutParams() as ViewGroup.MarginLayoutParams
                // Only the bottom margin changes; the other three margins are kept as they were.
                rowParams.setMargins(
                        rowParams.leftMargin,
                        rowParams.topMargin,
                        rowParams.rightMargin,
                        margin
                )
                // The params are set back on the view so the changed margin is applied.
                fragment.binding.firstWebView.setLayoutParams(rowParams)
                val url: String = fragment.getString(R.string.terms_conditions_url_fr)
                // The file-name format string is filled with "en" and appended to the base URL
                // before loading.
                val termsUrl: String = url + fragment.getString(R.string.terms_html_file_name, "en")
                fragment.binding.firstWebView.loadUrl(termsUrl)
                fragment.binding.secondTextView.setVisibility(View.VISIBLE)
                fragment.binding.thirdTextView.setVisibility(View.VISIBLE)
                fragment.binding.firstTextView.setText(fragment.getString(R.string.agree_terms_label))
                // Hides any checkbox error left over from the other tab.
                fragment.binding.errorLayout.setVisibility(View.GONE)
            }

            else -> {}
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}

    init {
        this.fragment = fragment
    }
}
