/*
 * Hosts the onboarding terms screen in a ComposeView. It builds three terms URLs from string
 * resources and hands them, together with this fragment, to the content lambda that draws the
 * screen.
 */
package ca.renlerix.retail.termscondition.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.terms.TermsConditionContentLambda
import app.terms.TermsConditionViewModel
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.termscondition.R
import config.urls.UrlHolder
import java.util.Locale

/**
 * The terms screen of the onboarding: the province selector, whose events TermsEventHandler handles.
 */
class TermsConditionFragment : BaseNavFragment<TermsConditionViewModel>(TermsConditionViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The third URL is filled with the device language code, for example "fr" on a French
        // device.
        val urls = UrlHolder(
            getString(R.string.eula_quebec_en_url),
            getString(R.string.eula_quebec_fr_url),
            getString(R.string.eula_locale_url, Locale.getDefault().language),
        )
        val content = TermsConditionContentLambda(urls, this)
        // A new ComposeView is created each time the fragment's view is created.
        return ComposeView(requireContext()).apply {
            setContent { content.invoke(currentComposer, 0) }
        }
    }
}
