/*
 * Routes one LiveData value by observerId: 0 treats it as an address lookup response for the
 * postal address screen, and any other id treats it as an e-mail update result for the edit e-mail
 * screen. On the postal path the input that has focus decides where the response goes: emailInput
 * feeds itemsList through postalAddressAdapter, and phoneInput feeds addressList through
 * residenceAddressAdapter. Both lists share the fragment's single briveRexResponse field, so each
 * response overwrites the one stored before it. A failed e-mail update hides progress and shows a
 * dialog whose action is an EmailSubmitAction for the same fragment.
 */
package app.postaladdress

import android.view.View
import androidx.lifecycle.Observer
import app.dialog11.SimpleDialogHelper
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponse
import edit_email_address.helpers.EmailSubmitAction

// observerId 0 serves the postal address screen, any other id the edit e-mail screen
class BriveRexAddressObserver(
    val fragment: BaseNavFragment<*>,
    val observerId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                val response = value as BriveRexResponse
                val postalAddressFragment = fragment as PostalAddressFragment
                // If neither input has focus, the response is dropped and nothing on screen
                // changes.
                when {
                    postalAddressFragment.binding.emailInput.hasFocus() -> {
                        // Under three characters, for example two typed letters, the response is
                        // discarded, the shared list is cleared and the suggestion list is hidden
                        // instead of shown.
                        if (postalAddressFragment.binding.emailInput.length() < 3) {
                            postalAddressFragment.briveRexResponse.clear()
                            postalAddressFragment.binding.itemsList.visibility = View.GONE
                            return
                        }

                        // The mailing recycler view is set up before the list is made visible and
                        // the adapter receives the new response.
                        postalAddressFragment.setupMailingRecyclerView()
                        postalAddressFragment.binding.itemsList.visibility = View.VISIBLE
                        postalAddressFragment.briveRexResponse = response
                        postalAddressFragment.postalAddressAdapter.items =
                            postalAddressFragment.briveRexResponse
                        postalAddressFragment.postalAddressAdapter.notifyDataSetChanged()
                        postalAddressFragment.postalAddressAdapter.notifyDataSetChanged()
                    }

                    postalAddressFragment.binding.phoneInput.hasFocus() -> {
                        if (postalAddressFragment.binding.phoneInput.length() < 3) {
                            postalAddressFragment.briveRexResponse.clear()
                            postalAddressFragment.binding.addressList.visibility = View.GONE
                            return
                        }

                        // Mirrors the email branch for the residence list, with the same
                        // three-character threshold.
                        postalAddressFragment.setupResidenceRecyclerView()
                        postalAddressFragment.binding.addressList.visibility = View.VISIBLE
                        postalAddressFragment.briveRexResponse = response
                        postalAddressFragment.residenceAddressAdapter.items =
                            postalAddressFragment.briveRexResponse
                        postalAddressFragment.residenceAddressAdapter.notifyDataSetChanged()
                        postalAddressFragment.residenceAddressAdapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                val isUpdated = value as Boolean
                val editEmailFragment = fragment as EditEmailAddressFragment
                // Only false acts here; a true result does nothing in this observer.
                if (!isUpdated) {
                    editEmailFragment.setProgressVisible(false)
                    SimpleDialogHelper.show(
                        editEmailFragment.requireActivity(),
                        editEmailFragment.getString(R.string.ce_email_update_failed),
                        editEmailFragment.getString(R.string.ce_email_update_failed_msg),
                        editEmailFragment.getString(R.string.ce_email_update_failed_action),
                        EmailSubmitAction(editEmailFragment)
                    )
                }
            }
        }
    }
}
