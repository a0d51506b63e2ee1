/*
 * Maps an error code posted for the communication method screen to a dialog on the fragment, with
 * the title and message taken from string resources. The code and the fragment's isSubmitting
 * value decide which dialog opens and which flag it receives. Every branch except the first code
 * group also hides verticalRadioGroup.
 */
package app.notifyme2

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class AlertErrorObserver(val fragment: BankNotifyMeCommunicationMethodFragment) : Observer<Int> {

    override fun onChanged(errorCode: Int) {
        when (errorCode) {
            // These six codes share one error dialog, shown with false as its last argument
            // whatever isSubmitting holds, and the radio group stays visible.
            40008, 40100, 40102, 40400, 40401, 50101 -> {
                val title = fragment.getString(2132018028)
                val msg = fragment.getString(2132018029)
                fragment.showErrorDialog(title, msg, false)
            }
            40305 -> {
                // Only an isSubmitting equal to false passes true as the dialog's last argument;
                // any other value passes false.
                if (fragment.isSubmitting == false) {
                    val msg = fragment.getString(2132018065)
                    fragment.showConfirmDialog(msg, "", true)
                    fragment.binding.verticalRadioGroup.visibility = View.GONE
                } else {
                    val msg = fragment.getString(2132018065)
                    fragment.showConfirmDialog(msg, "", false)
                    fragment.binding.verticalRadioGroup.visibility = View.GONE
                }

            }
            else -> {
                if (fragment.isSubmitting == false) {

                    val title = fragment.getString(2132018992)
                    val msg = fragment.getString(2132018839)
                    fragment.showErrorDialog(title, msg, true)
                    fragment.binding.verticalRadioGroup.visibility = View.GONE
                } else {
                    val title = fragment.getString(2132018992)
                    val msg = fragment.getString(2132018839)
                    fragment.showErrorDialog(title, msg, false)
                    fragment.binding.verticalRadioGroup.visibility = View.GONE
                }

            }
        }
    }
}
