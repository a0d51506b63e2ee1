/*
 * Interprets one LiveData value by observerId: 0 drives the postal screen's loader, and any other
 * id handles the e-mail submit result on the edit e-mail screen. On the postal path the loader's
 * visibility and setWindowFlagEnabled follow the same boolean, so they switch together. On the
 * e-mail path a successful submit keeps progress visible and starts a marketing opt-in update
 * whose status follows the checkbox.
 */
package app.postaladdress

import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import app.util.date.ConfirmationDialogHelper
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.bank.postal.address.PostalAddressFragment

// observerId 0 serves the postal address screen, any other id the edit e-mail screen
class LoadingOrEmailVerificationObserver(
    val fragment: BaseNavFragment<*>,
    val observerId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                // The postal branch expects a non-null Boolean; a null value fails the cast.
                val isLoading = value as Boolean
                val postalAddressFragment = fragment as PostalAddressFragment
                postalAddressFragment.binding.loaderView.visibility = if (isLoading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                postalAddressFragment.setWindowFlagEnabled(isLoading)
            }

            else -> {
                // Null or the saved e-mail (a String) count as success; only an explicit false shows the system error.
                val didSubmitSuccessfully = value as? Boolean
                val editEmailFragment = fragment as EditEmailAddressFragment
                // Progress is hidden first and shown again only on success, so a failure leaves it
                // hidden while the error dialog is up.
                editEmailFragment.setProgressVisible(false)
                if (didSubmitSuccessfully == false) {
                    ConfirmationDialogHelper.show(
                        editEmailFragment.requireActivity(),
                        editEmailFragment.getString(R.string.system_error_message).toString()
                    )
                    return
                }

                editEmailFragment.setProgressVisible(true)
                // A checked box sends enabledStatus and an unchecked one sends disabledStatus.
                // transientReferenceId must be non-null, or the !! throws before the update is
                // sent.
                if (editEmailFragment.binding.checkbox.isChecked) {
                    val viewModel = editEmailFragment.viewModel
                    viewModel.updateMarketingOptIn(
                        editEmailFragment.transientReferenceId!!,
                        editEmailFragment.enabledStatus
                    )
                } else {
                    val viewModel = editEmailFragment.viewModel
                    viewModel.updateMarketingOptIn(
                        editEmailFragment.transientReferenceId!!,
                        editEmailFragment.disabledStatus
                    )
                }
            }
        }
    }
}
