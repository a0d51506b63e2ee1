/*
 * Reacts to an event LiveData for one of two fragments, chosen by type. Type 0 shows or hides the
 * PIN-change loader from a Boolean. Any other type treats the value as an Int code for the
 * contact-information screen. Code 900 navigates to step-up authentication with the fragment's
 * current contact state, 891 shows the duplicate-OTP dialog and other codes show a generic error
 * dialog. The fragment must match the type, since both branches cast without checking.
 */
package bank.pin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.stepup.StepUpAuthErrorDialog
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

/**
 * Fragment Event Observer class
 */
class FragmentEventObserver(private val fragment: BaseNavFragment<*>,
                                     private val type:Int) :
    Observer<Any?> {
    @SuppressLint("SetTextI18n", "SuspiciousIndentation")
    override fun onChanged(any: Any?) {
        when (type){
            0 ->{
                (fragment as ChangePinFragment).binding.loaderView.visibility =
                    if (any as Boolean) View.VISIBLE else View.GONE
            }
            else -> {
                (fragment as ContactInformationFragment).apply {
                    // Throws if the value is null or not an Int.
                    when (any as Int) {
                        900 -> {
                            val bundle = Bundle()
                            bundle.putString("transientReferenceId", transientReferenceId)
                            // Reads contactType before it is cleared at the end of this branch, so
                            // the step-up screen learns which contact change started it.
                            bundle.putString("stepUpInitiatedFrom", contactType)
                            bundle.putParcelableArrayList("retrieveCardHolder", telephones)
                            bundle.putParcelable("cardholderAddress", cardholderAddress)
                            bundle.putString("notifyMeEnrolmentState", notifyMeEnrolmentState)
                            // Written only when known, so a null leaves the key absent rather than
                            // storing false.
                            isPrimaryCardHolder?.let { bundle.putBoolean("isPrimaryCardHolder", it) }
                            navController.navigate(R.id.step_up_auth_fragment, bundle)
                        }
                        else -> {
                            if (any == 891) {
                                val context = requireContext()
                                val heading = getString(R.string.contact_account_alert_otp_duplicate_header)
                                val message = getString(R.string.contact_account_alert_otp_duplicate_message)
                                val primary_btn = getString(R.string.contact_account_alert_btn_phone_no)
                                stepUpAuthGenericErrorDialog = StepUpAuthErrorDialog(context, heading, message, primary_btn,this)
                                stepUpAuthGenericErrorDialog.show()
                                // Called after show, so a tap outside the dialog does not dismiss
                                // it.
                                stepUpAuthGenericErrorDialog.setCanceledOnTouchOutside(false)
                            }
                            else {
                                val context = requireContext()
                                val heading = getString(R.string.contact_account_alert_heading_generic)
                                val message = getString(R.string.contact_account_alert_message_generic)
                                // Passes an empty primary-button label, unlike the 891 dialog.
                                stepUpAuthGenericErrorDialog = StepUpAuthErrorDialog(context, heading, message, "",this)
                                stepUpAuthGenericErrorDialog.show()
                                stepUpAuthGenericErrorDialog.setCanceledOnTouchOutside(false)
                            }
                        }
                    }
                    // Runs for every code, so the pending contact type is dropped whether the user
                    // is sent to step-up or shown an error.
                    contactType = ""
                }
            }
        }
    }

}
