/*
 * Turns an observed error code into a dialog on the communication method fragment. Codes 40305 and
 * 40052 open a confirm dialog. Codes 40008, 40102 and 40401 share one error dialog title and body.
 * Any other code gets a general error dialog. Each dialog is shown with false as its last
 * argument.
 */
package app.notifyme2

import androidx.lifecycle.Observer
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class ErrorObserver(val fragment: BankNotifyMeCommunicationMethodFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // The value must be an Int; null or any other type makes the cast throw.
        val code = it as Int
        if (code != 40305) {
            if (code != 40008) {
                if (code != 40052) {
                    if (code != 40102) {
                        if (code != 40401) {
                            // Fallback for every code not matched by the checks above.
                            val title = fragment.getString(2132018992)
                            val body = fragment.getString(2132018839)
                            fragment.showErrorDialog(title, body, false)
                        } else {
                             val title = fragment.getString(2132018028)
                            val body = fragment.getString(2132018029)
                            fragment.showErrorDialog(title, body, false)
                        }
                    } else {
                         val title = fragment.getString(2132018028)
                            val body = fragment.getString(2132018029)
                            fragment.showErrorDialog(title, body, false)
                    }
                } else {
                    val title = fragment.getString(2132018065)
                    val body = fragment.getString(2132018071)
                    fragment.showConfirmDialog(title, body, false)
                }
            } else {
                 val title = fragment.getString(2132018028)
                            val body = fragment.getString(2132018029)
                            fragment.showErrorDialog(title, body, false)
            }
        } else {
            // 40305 shows the confirm dialog with a title and an empty body, while 40052 also
            // passes a body string.
            val title = fragment.getString(2132018065)
            fragment.showConfirmDialog(title, "", false)
        }
    }
}
