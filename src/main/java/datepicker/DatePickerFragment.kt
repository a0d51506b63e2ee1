package datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import ca.renlerix.app.R
import ca.renlerix.retail.loyaltycards.core.linkcard.CoreLinkCardFormFragment
import linkcard.DatePickerListener
import java.util.Calendar

/**
 * The link-card form's date picker: it opens on the given year with today's month and day, and
 * writes the picked date (day/month/year) into the form's date field.
 */
class DatePickerFragment(val year: Int) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    var listener: DatePickerListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        return DatePickerDialog(requireActivity(), R.style.DatePickerSpinner, this, year, c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        listener?.fragment?.run {
            lastEntry = "${CoreLinkCardFormFragment.formatTwoDigits(this, day)}/${CoreLinkCardFormFragment.formatTwoDigits(this, month + 1)}/$year"
            binding.secondInputField.setText(lastEntry)
        }
    }
}
