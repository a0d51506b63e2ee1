/*
 * Serves as one LiveData observer for two screens, choosing its work by callPurpose. Purpose 0
 * hands the Boolean to PendingReminderObserver for the pending-payment fragment. Any other purpose
 * fills the notify-me alerts fragment from an alert-contacts response. That branch first sets the
 * SMS line, the verification banner and the retry warning from the first selected phone. It then
 * sets the email line on its own and writes the enabled flags and labels back onto the fragment.
 */
package app.brarodex

import app.navigation2.UnitSwitchAction
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseFragment
import ca.renlerix.bank.notifyme.alerts.BankNotifyMeAlertsFragment
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import ca.renlerix.bank.brilanix.ptp_interac_pay.pending_ptp_payment.BraroDexPaymentFragment
import dialog.DialogHelper
import app.phone.format.PhoneNumberFormatter
import phone.VerificationStatus as PhoneVerificationStatus

/**
 * callPurpose picks the data type. 0 expects a Boolean and a BraroDexPaymentFragment. Any other
 * value expects RetrieveAlertContactsResponse and a BankNotifyMeAlertsFragment. A mismatch makes
 * the cast throw.
 */
class ResultObserver(val referenceBaseFragment: BaseFragment<*>, val callPurpose: Int) :
    Observer<Any?> {
    /*
     * Callback that is called when a new item is emitted from the corresponding LiveData object.
     *
     * @param data Emitted data.
     */
    override fun onChanged(data: Any?) {
        when (callPurpose) {
            // The pending-payment screen's branch stands in PendingReminderObserver, which that screen uses.
            0 -> PendingReminderObserver(referenceBaseFragment as BraroDexPaymentFragment).onChanged(data as Boolean)

            else -> {
                val bankNotifyMeAlertsFragment = referenceBaseFragment as BankNotifyMeAlertsFragment
                // A null emission also throws here, because the cast is to a non-nullable type.
                val response = data as RetrieveAlertContactsResponse

                // Both lists must be non-empty before index 0 is read. For example, one selected
                // phone with an empty phones list still takes the else path and shows the retry
                // warning.
                if (response.selectedPhones.size > 0 && response.phones.size > 0) {
                    // List entries may be null, so a null first entry or a blank value shows the
                    // general "no" text instead of a number.
                    if (!(response.selectedPhones[0]?.value.isNullOrEmpty())) {
                        // Shows the formatted number, while the raw value and phone type are kept
                        // on the fragment as pendingMessage and pageLabel.
                        bankNotifyMeAlertsFragment.binding.maskedSmsAlert.smsMobileStorePayDetails.text =
                            PhoneNumberFormatter.formatPhoneNumber(response.selectedPhones[0]?.value)
                        bankNotifyMeAlertsFragment.pageLabel = response.selectedPhones[0]?.type
                        bankNotifyMeAlertsFragment.pendingMessage = response.selectedPhones[0]?.value
                        bankNotifyMeAlertsFragment.emailAlertsEnabled = true
                    } else {
                        bankNotifyMeAlertsFragment.binding.maskedSmsAlert.smsMobileStorePayDetails.text =
                            bankNotifyMeAlertsFragment.getString(R.string.general_no)
                        bankNotifyMeAlertsFragment.emailAlertsEnabled = false
                    }

                    // With no verification status, the banner keeps whatever visibility it already
                    // had.
                    if (!(response.selectedPhones[0]?.verificationStatus.isNullOrEmpty())) {
                        val phoneVerification = response.selectedPhones[0]?.verificationStatus.toString()
                        // Statuses are compared by their string form; any of these five shows the
                        // warning, and any other non-empty status hides it.
                        if (phoneVerification == PhoneVerificationStatus.SENT.toString()
                            || phoneVerification == PhoneVerificationStatus.PENDING.toString()
                            || phoneVerification == PhoneVerificationStatus.EXPIRED.toString()
                            || phoneVerification == PhoneVerificationStatus.FAILED.toString()
                            || phoneVerification == PhoneVerificationStatus.DECLINED.toString()
                        ) {
                            bankNotifyMeAlertsFragment.binding.maskedSmsAlert.verificationStatus.warningBanner.visibility = View.VISIBLE
                        } else {
                            bankNotifyMeAlertsFragment.binding.maskedSmsAlert.verificationStatus.warningBanner.visibility = View.GONE
                        }
                    }
                    // Runs whenever both lists are non-empty, whatever the value checks above
                    // found.
                    bankNotifyMeAlertsFragment.binding.maskedSmsAlert.retryMobileAlerts
                        .retryMobileAlertsConstraintWarning.visibility = View.GONE
                } else {
                    // When a list is missing, the code shows the retry warning, hides the
                    // verification banner and marks the phone line as absent.
                    bankNotifyMeAlertsFragment.binding.maskedSmsAlert.retryMobileAlerts
                        .retryMobileAlertsConstraintWarning.visibility = View.VISIBLE
                    bankNotifyMeAlertsFragment.binding.maskedSmsAlert.verificationStatus.warningBanner.visibility = View.GONE
                    bankNotifyMeAlertsFragment.binding.maskedSmsAlert.smsMobileStorePayDetails.text =
                        bankNotifyMeAlertsFragment.getString(R.string.general_no)
                    bankNotifyMeAlertsFragment.emailAlertsEnabled = false
                    // The generic error needs both a missing email and no selected phones; for
                    // example, selected phones with an empty phones list shows no error.
                    if (response.emailAddress.isNullOrEmpty() && response.selectedPhones.size == 0) {
                        bankNotifyMeAlertsFragment.showGenericError(false)
                    }
                }

                // Runs after either phone branch, so the email line is set even when the generic
                // error was shown.
                if (!response.emailAddress.isNullOrEmpty()) {
                    bankNotifyMeAlertsFragment.binding.maskedSmsAlert.emailAddressDetails.text = response.emailAddress
                    bankNotifyMeAlertsFragment.smsAlertsEnabled = true
                } else {
                    bankNotifyMeAlertsFragment.binding.maskedSmsAlert.emailAddressDetails.text = bankNotifyMeAlertsFragment
                        .getString(R.string.notifyme_more_view_account_alerts_add_email)
                    bankNotifyMeAlertsFragment.smsAlertsEnabled = false
                }
            }
        }
    }

}
