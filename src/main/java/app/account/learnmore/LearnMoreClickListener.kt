/*
 * Handles a click by branching on kind and casting target to match. Kind 0 builds a learn-more URI
 * and navigates to a CttAccountWebviewNavigation destination through the fragment's NavController.
 * Any other kind starts e-statement enrolment from the terms screen: it shows the loader,
 * dispatches a step analytics event and hands the repository a combined loading and result
 * callback.
 */
package app.account.learnmore

import android.net.Uri
import android.view.View
import analytics.events.EStatementEvent
import analytics.events.EStatementStepEvent
import app.ui.base.BaseNavFragment
import bank.estatement.EStatementResultCallback
import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment
import app.callbacks.CallbackFactory
import java.util.Locale

class LearnMoreClickListener(
    val target: BaseNavFragment<*>,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) = when (kind) {
        0 -> {
            val fragment = target as AccountLearnMoreFragment
            val context = fragment.requireContext()
            val urlString = context.getString(R.string.learn_more_url, Locale.getDefault().language)
            // The URI is the ctc_formatted_string resource followed by the learn-more resource
            // filled with the language code, for example "en".
            val uri = Uri.parse(
                context.getString(R.string.ctc_formatted_string) + urlString
            )

            val actionId = CttAccountWebviewNavigation(Uri.parse(uri.toString()))
            actionId.arguments.put("shouldShowCTTLoader", true)
            fragment.navController.navigate(actionId)
        }

        else -> {
            val fragment = target as TermsConditionEStatementFragment

            fragment.binding.loader.visibility = View.VISIBLE
            fragment.viewModel.analytics.dispatch(
                EStatementEvent(EStatementStepEvent.E_STATEMENT_STEP2_ENROL.analyticsName)
            )
            // termsType and eStatementVersion are forced non-null with !!, so both must be set
            // before this click or it throws NullPointerException.
            fragment.viewModel.repository.enrolEStatement(
                fragment.termsType!!, fragment.eStatementVersion!!,
                CallbackFactory.combine(
                    CallbackFactory.loadingCallback<Any?>(fragment.viewModel.loading),
                    EStatementResultCallback(fragment.viewModel)
                )
            )
        }
    }
}
