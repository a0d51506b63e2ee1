/*
 * Handles a click by branching on kind and casting target to the fragment that branch expects.
 * Kind 0 sends learn-more analytics from an AccountLearnMoreFragment and opens a link built from
 * string resources. Any other kind takes a TermsConditionEStatementFragment and asks the system to
 * view a PDF whose address depends on the device language.
 */
package app.account.learnmore

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import app.ui.base.BaseNavFragment
import ca.renlerix.retail.account.learnmore.AccountLearnMoreFragment
import ca.renlerix.retail.bank.estatement.terms_conditions.TermsConditionEStatementFragment
import java.util.Locale

/**
 * target must match kind, because onClick casts it with as and a mismatch throws
 * ClassCastException.
 */
class EStatementClickListener(
    val target: BaseNavFragment<*>,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) = when (kind) {
        0 -> {
            val fragment = target as AccountLearnMoreFragment
            fragment.sendLearnMoreAnalytics(true)
            // The link resource receives seven arguments in this order, with the device language
            // such as "en" second, so its placeholders must follow the same order.
            fragment.openUrl(
                String.format(
                    "%s",
                    fragment.getString(
                        R.string.e_statement_learn_more_link,
                        fragment.getString(R.string.ctc_formatted_string),
                        Locale.getDefault().language,
                        fragment.getString(R.string.e_statement_terms_condition_text),
                        fragment.getString(R.string.click_here_terms),
                        fragment.getString(R.string.e_statement_terms_condition_link_text),
                        fragment.getString(R.string.e_statement_register_text),
                        fragment.getString(R.string.e_statement_journey_step_3)
                    )
                )
            )
        }

        else -> {
            val fragment = target as TermsConditionEStatementFragment
            try {
                val i = Intent(Intent.ACTION_VIEW)
                // The URI is the base URL resource followed by the link resource filled with the
                // upper-cased language, so a device set to "fr" passes "FR".
                i.setDataAndType(
                    Uri.parse(
                        fragment.getString(R.string.e_statement_terms_base_url) +
                                fragment.getString(
                                    R.string.e_statement_terms_link,
                                    Locale.getDefault().language.uppercase(Locale.getDefault())
                                )
                    ),
                    "application/pdf"
                )
                // If no app can view a PDF at that URI, startActivity throws
                // ActivityNotFoundException, which is caught below and shown as a long toast.
                fragment.requireContext().startActivity(i)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(fragment.context, fragment.getString(R.string.no_app_installed), Toast.LENGTH_LONG)
                    .show()
            }
        }
    }
}
