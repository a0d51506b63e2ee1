/*
 * Handles the enrolment result on the enrol screen. The loader is hidden for either result, and a
 * false result is handed to ErrorObserver. A true result shows a non-cancelable success dialog
 * whose button dismisses it and pops the enrol screen off the back stack.
 */
package app.estatement

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import biometric.successdialog.ActionCallback
import biometric.successdialog.SuccessDialogFragment
import ca.renlerix.retail.bank.estatement.enrol_estatement.EnrolFragment

/** The enrolment's result: a success sheet that leads back to the card, or the error dialog. */
class EnrolResultObserver(private val fragment: EnrolFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.loader.visibility = View.GONE
        if (!value) {
            // Reusing ErrorObserver makes a failed enrolment show the same error dialog as a
            // failed cardholder load.
            ErrorObserver(fragment).onChanged(false)
            return
        }
        val dialog = SuccessDialogFragment()
        val bundle = Bundle()
        bundle.putString("dialogHeading", fragment.getString(2132017965))
        bundle.putString("dialogDescription", fragment.getString(2132017964))
        bundle.putString("buttonText", fragment.getString(2132018860))
        bundle.putInt("successImage", 2131231248)
        bundle.putBoolean("gifImage", false)
        dialog.arguments = bundle
        dialog.listener = ActionCallback {
            dialog.dismiss()
            fragment.navController.popBackStack()
        }
        dialog.isCancelable = false
        dialog.show(fragment.requireActivity().supportFragmentManager, "SuccessBottomSheet")
    }
}
