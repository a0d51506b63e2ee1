/*
 * Dialog listener whose confirm path dismisses the fragment's pending request, if any, and clears
 * authorizationRequired. It then launches AuthorizationActivity for a result. Cancel does nothing.
 */
package app.employment

import android.content.Intent
import app.dialog9.DialogActionListener
import logging.AppLogger
import ca.renlerix.bank.employment_info.EmploymentInfoFragment
import ca.renlerix.retail.authorization.AuthorizationActivity

internal class AuthorizationNavigator(
    private val fragment: EmploymentInfoFragment
) : DialogActionListener() {
    override fun onConfirm() {
        if (fragment.pendingRequest != null) fragment.pendingRequest!!.dismiss()
        val viewModel =
            fragment.viewModel as EmploymentInfoViewModel
        viewModel.authorizationRequired.setValue(false)

        try {
            val intent =
                Intent(fragment.activity, AuthorizationActivity::class.java)
            // The extra key and the request code both come from the fragment, so the fragment's
            // result handling must check for the same inputMaxLength value.
            intent.putExtra(fragment.bankLoginKey, true)
            fragment.requireActivity().startActivityForResult(
                intent,
                fragment.inputMaxLength
            )
        } catch (exception: Exception) {
            // A failed launch is only logged, and by then the flag is already false and the
            // request dismissed.
            AppLogger.e(exception, "EmploymentFragment: Activity not found")
        }
    }

    override fun onCancel() {}
}
