/*
 * Handles a result LiveData for one of two fragments, selected by type. For type 0 the PIN-change
 * fragment dismisses its account-locked dialog and launches the authorization activity for a bank
 * login, ignoring the emitted value. For other types the contact-information fragment hides its
 * progress. On true it opens the edit screen that matches contactType (phone, postal address or
 * email) and then clears contactType.
 */
package bank.pin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import ca.renlerix.retail.authorization.AuthorizationActivity
import app.ui.base.BaseNavFragment
import logging.AppLogger

/**
 * Fragment Result Observer class
 */
class FragmentResultObserver(private val fragment: BaseNavFragment<*>,
                                      private val type:Int) :
    Observer<Any?> {
    @SuppressLint("SetTextI18n")
    override fun onChanged(any: Any?) {
        when (type){
            0 ->{
                (fragment as ChangePinFragment).apply {
                    accountLockedDialog.dismiss()

                    try {
                        val intent = Intent(requireActivity(), AuthorizationActivity::class.java)
                        intent.putExtra("isBankLogin", true)
                        // maxPinLength serves as the request code, so the code that receives the
                        // result must compare against that same value.
                        requireActivity().startActivityForResult(intent, maxPinLength)
                    } catch (e: IllegalStateException) {
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached; the launch is then skipped and only logged.
                        AppLogger.e(
                            e,
                            "BankDashBoardHomeFragment: Activity not found"
                        )
                    }
                }
            }
            else -> {
                (fragment as ContactInformationFragment).apply {
                    setProgressVisible(false)
                    // Throws if the value is null or not a Boolean. On false nothing is opened and
                    // contactType keeps its value.
                    if (any as Boolean) {
                        // contactType is compared against localized string resources, so it must
                        // hold one of those exact strings. Any other value opens nothing but is
                        // still cleared.
                        if (getString(R.string.phone_type) == contactType) {
                            val bundle = Bundle()
                            bundle.putString("transientReferenceId", transientReferenceId)
                            bundle.putParcelableArrayList("retrieveCardHolder", telephones)
                            bundle.putString("notifyMeEnrolmentState", notifyMeEnrolmentState)
                            navController.navigate(R.id.edit_phone_fragment, bundle)
                        } else if (getString(R.string.address_type) == contactType) {
                            val bundle = Bundle()
                            bundle.putString("transientReferenceId", transientReferenceId)
                            bundle.putString("postalAddressInitiatedFrom",getString(R.string.address_type))
                            bundle.putParcelable("cardholderAddress", cardholderAddress)
                            bundle.putString("postalAddressInitiatedFrom",getString(R.string.address_type))
                            isPrimaryCardHolder?.let { bundle.putBoolean("isPrimaryCardHolder", it) }
                            navController.navigate(R.id.add_edit_postal_address_fragment, bundle)
                        }
                        else if (getString(R.string.email_type) == contactType) {
                            val bundle = Bundle()
                            bundle.putString("transientReferenceId", transientReferenceId)
                            navController.navigate(R.id.edit_email_fragment, bundle)
                        }
                        contactType = ""

                    }
                }
            }
        }
    }

}
