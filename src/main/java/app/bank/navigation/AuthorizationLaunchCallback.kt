/*
 * Responds to a dialog's buttons. Cancel is ignored. Confirm closes the fragment's jsonHelper
 * dialog, resets stepUpRequiredEvent to false and opens AuthorizationActivity for a result.
 */
package app.bank.navigation

import android.content.Intent
import app.dialog9.DialogActionListener
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class AuthorizationLaunchCallback(val fragment: RenteDorFragment) : DialogActionListener() {
    override fun onCancel() {
        // Do nothing
    }

    override fun onConfirm() {
        fragment.jsonHelper?.dismiss()
        (fragment.viewModel as RenteDorViewModel).stepUpRequiredEvent.value = false
        try {
            val authorizationIntent = Intent(fragment.activity, AuthorizationActivity::class.java)
            authorizationIntent.putExtra(fragment.bankLoginKey, true)
            // The host activity, not the fragment, receives the result, with the fragment's
            // cardLimit as the request code. Any exception here is only logged.
            fragment.requireActivity().startActivityForResult(authorizationIntent, fragment.cardLimit)
        } catch (e: Exception) {
            AppLogger.e(e, "RenteDorFragment: Activity not found")
        }
    }
}
