/*
 * Handles state updates for either fragment, selected by type. Type 0 shows the PIN-change failure
 * dialog when the value is true. Other types hide the contact-information loader and report the
 * result as an error dialog or a success toast.
 */
package bank.pin

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment

/**
 * Fragment state Observer class
 */
class FragmentStateObserver(private val fragment: BaseNavFragment<*>,
                                     private val type:Int) :
    Observer<Any?> {
    @SuppressLint("SetTextI18n")
    override fun onChanged(any: Any?) {
        when (type){
            0 ->{
                (fragment as ChangePinFragment).apply {
                    if (any as Boolean) {
                        // A false value leaves the screen unchanged.
                        changePinFailureDialog.show()
                    }
                }
            }
            else -> {
                (fragment as ContactInformationFragment).apply {
                    // A null value counts as success, since only an explicit false takes the error
                    // branch.
                    val isSuccess = any as Boolean?
                    binding.loader.visibility = View.GONE
                    if (isSuccess == false) {
                        showErrorDialog(requireActivity(), getString(R.string.emailAddress_api_error_009))
                    } else {
                        // Each matched section is cleared before its toast, so a later success
                        // does not repeat it. An unknown or empty section shows no toast.
                        when {
                            selectedSection == "email" -> {
                                selectedSection = ""
                                showToast(requireActivity(), getString(R.string.account_email_updated))
                            }
                            selectedSection == "personalInformation" -> {
                                selectedSection = ""
                                showToast(requireActivity(), getString(R.string.personal_informaton_update))
                            }
                            selectedSection == "mailingAddress" -> {
                                selectedSection = ""
                                showToast(requireActivity(), getString(R.string.mailing_address_update))
                            }
                        }
                    }
                }
            }
        }
    }

}
