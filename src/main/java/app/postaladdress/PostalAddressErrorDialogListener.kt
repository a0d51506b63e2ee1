/*
 * Lets the error dialog close itself: confirming and cancelling both just dismiss the fragment's
 * errorDialogFragment, with no retry or navigation.
 */
package app.postaladdress

import app.dialog9.DialogActionListener
import ca.renlerix.bank.postal.address.PostalAddressFragment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PostalAddressErrorDialogListener(val fragment: PostalAddressFragment) : DialogActionListener() {
    override fun onConfirm() {
        fragment.errorDialogFragment.dismiss()
    }

    override fun onCancel() {
        fragment.errorDialogFragment.dismiss()
    }
}
