/*
 * Finds the statement that matches the chosen year and month, then asks the view model to retrieve
 * it.
 */
package app.callbacks2

import android.view.View

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import java.text.SimpleDateFormat
import java.util.Locale

import app.registration.monthpicker.parseDate

class DownloadStatementClickListener(val fragment: ViewStatementFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        fragment.run {
            var statementDate: String? = null
            val year = binding.details.yearText.text.toString().trim()
            val month = binding.details.monthText.text.toString().trim()
            // The month text is parsed as a month name and reformatted as a two-digit number, so
            // year "2021" with March gives the key "2021-03".
            val parsedMonth = month.parseDate(
                "MMM", Locale.getDefault()
            )?.let { SimpleDateFormat("MM", Locale.getDefault()).format(it) }

            val stringDate = "$year-$parsedMonth"
            // The first item whose statementDate contains the key wins; with no match, no
            // retrieval is requested.
            for (item in statementItems) {
                if (item.statementDate.contains(stringDate)) {
                    statementDate = item.statementDate
                    break
                }
            }
            if (statementDate.isNullOrEmpty().not()) {
                viewModel.retrieveStatement(transientReference, statementDate!!)
            }
        }
    }
}
