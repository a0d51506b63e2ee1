/*
 * Shows a spinner-style date picker that starts at the given year and at today's month and day,
 * then writes the chosen date back to the host's form fragment for an age check. If host or its
 * fragment is null, a selection is dropped.
 */
package app.linkcard.dialog

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import ca.renlerix.retail.loyaltycards.linkcard.DatePickerListener
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormFragment
import java.util.Calendar

class DatePickerFragment(val year: Int) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    var host: DatePickerListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Use the current month and day as the default in the picker
        val c = Calendar.getInstance()
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        // Create a new instance of DatePickerDialog and return it
        return DatePickerDialog(requireActivity(), R.style.DatePickerSpinner, this, year, month, day)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        host?.fragment?.run {
            // The picker's month is zero-based, so March arrives as 2 and is written as 3, between
            // the day and the year.
            pendingValue = "${LinkCardFormFragment.formatTwoDigits(this, day)}/${LinkCardFormFragment.formatTwoDigits(this, month + 1)}/$year"
            viewModel.checkDateOfBirth(provinces!![selectedProvinceIndex].age, pendingValue)
        }
    }
}
