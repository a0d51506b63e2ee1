package app.callbacks2

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import U9.YearPickedListener

class YearSelectionListener(
    val fragment: ViewStatementFragment
) : YearPickedListener {

    override fun onYearPicked(selectedYear: String) {
        // Throws NumberFormatException unless the value is an integer.
        val year = selectedYear.toInt()
        fragment.binding.details.yearText.text = year.toString()
        // A new year clears the month choice.
        fragment.binding.details.monthText.text = ""
        fragment.setFieldEnabled(fragment.binding.details.monthText, true)
    }
}
