/*
 * Stores the picked value as the statement title and shows only its month name in the month field.
 */
package app.callbacks2

import android.widget.TextView

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import java.text.SimpleDateFormat
import java.util.Locale

import app.registration.monthpicker.parseDate

class MonthSelectionListener(
    val fragment: ViewStatementFragment
) {

    fun onMonthSelected(year: String) {
        fragment.statementTitle = year
        val monthText: TextView = fragment.binding.details.monthText
        // The value is parsed as "MMMM, yyyy", so "March, 2021" shows "March"; if parsing yields
        // null, the field text is set to null.
        monthText.text = fragment.statementTitle.parseDate(
            "MMMM, yyyy", Locale.getDefault()
        )?.let { SimpleDateFormat("MMMM", Locale.getDefault()).format(it) }
    }
}
