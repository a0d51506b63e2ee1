/*
 * When a result is false, builds and shows the enrol error dialog through CtcDialogBuilder; true
 * is ignored. The dialog's actions go to EnrolErrorActions, and the shown fragment is kept on the
 * enrol screen as errorDialogFragment.
 */
package app.estatement

import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment
import dialog.CtcDialogBuilder

/** A false result (the cardholder or the enrolment failed) shows the error dialog, with the call-us link. */
class ErrorObserver(private val fragment: EnrolFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) return
        val builder = CtcDialogBuilder()
        builder.layoutId = 2131558654
        builder.dialogHeading = fragment.getString(2132017946)
        // Non-zero, so the dialog shows its clickable line; a zero id would hide it.
        builder.dialogClickableId = 2131363070
        builder.dialogClickableText = fragment.getString(2132019826)
        builder.imageUrl = 2131231456
        builder.buttonText = fragment.getString(2132018860)
        builder.dialogDescription = fragment.getString(2132017944)
        builder.listener = EnrolErrorActions(fragment)
        fragment.errorDialogFragment = builder.show(fragment.requireActivity())
    }
}
