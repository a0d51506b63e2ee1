/*
 * Confirm handler for a dialog shown by ContactInformationFragment. It dismisses the fragment's
 * dialog if one is open, then launches the sign-in activity.
 */
package app.contactinfo

import android.content.Intent
import app.dialog9.DialogActionListener
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.retail.authorization.AuthorizationActivity

/** The session-expired dialog's button: the bank sign-in opens again. */
class AuthorizationRedirectCallback(private val fragment: ContactInformationFragment) : DialogActionListener() {
    override fun onConfirm() {
        fragment.dialog?.dismiss()
        val intent = Intent(fragment.requireActivity(), AuthorizationActivity::class.java)
        intent.putExtra(fragment.bankLoginKey, true)
        // The launch goes through the activity, so the result returns to the activity's
        // onActivityResult under request code maxDigits.
        fragment.requireActivity().startActivityForResult(intent, fragment.maxDigits)
    }
}
