/*
 * Sends the user to the deactivated-enrolment screen when the observed flag is true, passing the
 * fragment's transient reference ID and the state DISABLED in a bundle; false or null does
 * nothing.
 */
package app.notifyme.alerts

import android.os.Bundle

import androidx.lifecycle.Observer

import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment

/*Handles the Notify me enrolment status-> disabled journey*/
class EnrolmentDisabledObserver(val fragment: BankNotifyMeAlertsFragment) : Observer<Boolean?> {
    override fun onChanged(aBoolean: Boolean?) {
        if (aBoolean == true) {
            val bundle = Bundle()
            bundle.putString("transientReferenceId", fragment.transientReferenceId)
            bundle.putString("notifyMeEnrolmentState", "DISABLED")
            fragment.navController.navigate(R.id.action_notify_me_alerts_to_notify_me_deactivated, bundle)
        }
    }
}
