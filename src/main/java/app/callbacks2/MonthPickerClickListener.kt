/*
 * Hides the keyboard, then opens a month picker for the year in the year field; the chosen month
 * goes to MonthSelectionListener.
 */
package app.callbacks2

import android.view.View

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import app.util2.KeyboardUtils
import app.registration.monthpicker.MonthPickerDialog

class MonthPickerClickListener(val fragment: ViewStatementFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.run {
            view?.let { with(KeyboardUtils) { it.hideKeyboard() } }
            // The months offered come from getMonthList for the trimmed year and statementItems,
            // which StatementHistoryObserver fills from a non-empty history.
            MonthPickerDialog(
                context,
                MonthSelectionListener(this),
                viewModel.getMonthList(
                    binding.details.yearText.text.toString().trim(),
                    statementItems
                ),
                binding.details.yearText.text.toString().trim()
            ).show()
        }
    }
}
