/*
 * Confirm closes the fragment's dialogHelper dialog and opens AuthorizationActivity for a result
 * through the host activity. Cancel is ignored.
 */
package app.bank.navigation

import android.content.Intent
import app.dialog9.DialogActionListener
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

@Instrumented
class MasterCardAuthorizationCallback constructor(val fragment: RenteDorFragment) : DialogActionListener() {
    override fun onCancel() {
        //do nothing
    }

    override fun onConfirm() {
        fragment.dialogHelper!!.dismiss()
        // requireActivity throws IllegalStateException when the fragment has no activity; that
        // case is logged and nothing opens. The activity gets the result with cardLimit as the
        // request code.
        try {
            val authorizationIntent = Intent(fragment.requireActivity(), AuthorizationActivity::class.java)
            authorizationIntent.putExtra(fragment.bankLoginKey, true)
            fragment.requireActivity().startActivityForResult(authorizationIntent, fragment.cardLimit)
        } catch (e: IllegalStateException) {
            AppLogger.e(e, "MasterCardFragment: Activity not found")
        }
    }
}
