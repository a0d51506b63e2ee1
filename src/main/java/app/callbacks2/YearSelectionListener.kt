/*
 * Shows the picked year, clears the month and enables the month field for a fresh choice.
 */
package app.callbacks2

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import app.picker.YearPickedListener

class YearSelectionListener(
    val fragment: ViewStatementFragment
) : YearPickedListener {

    override fun onYearPicked(selectedYear: String) {
        // Non-numeric text throws NumberFormatException; "02021" is shown as "2021".
        val year = selectedYear.toInt()
        fragment.binding.details.yearText.setText(year.toString())
        fragment.binding.details.monthText.setText("")
        fragment.setFieldEnabled(fragment.binding.details.monthText, true)
    }
}
