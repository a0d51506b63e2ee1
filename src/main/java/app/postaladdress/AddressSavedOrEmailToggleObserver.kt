/*
 * Reads one LiveData value that means different things per screen. With observerId 0 it is a
 * nullable saved flag for the postal address screen; with any other id it is a verifying flag for
 * the edit e-mail screen. On the postal path a true value leaves two screens, by navigating up or
 * popping depending on the controller type, then opens the contact information screen with a
 * result bundle. On the e-mail path a true value puts the screen into loading and resets its
 * toggle and checkbox. Each branch casts fragment to the type it expects, so a mismatched id and
 * fragment throws ClassCastException.
 */
package app.postaladdress

import android.view.View
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import android.os.Bundle
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.bank.postal.address.PostalAddressFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import androidx.navigation.NavController

// observerId 0 serves the postal address screen, any other id the edit e-mail screen
class AddressSavedOrEmailToggleObserver(
    val fragment: BaseNavFragment<*>,
    val observerId: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (observerId) {
            0 -> {
                val isSaved = value as Boolean?
                val postalAddressFragment = fragment as PostalAddressFragment
                // Null and false both stop here, so only a confirmed save leaves the screen.
                if (isSaved != true) {
                    return
                }

                val navController = postalAddressFragment.navController
                if (navController !is NavController) {
                    navController.navigateUp()
                } else {
                    NavigationController.popBackStack(navController)
                }

                val updateNavController = postalAddressFragment.navController
                if (updateNavController !is NavController) {
                    updateNavController.navigateUp()
                } else {
                    NavigationController.popBackStack(updateNavController)
                }

                // isPrimaryCardHolder is written only when it is not null, so the receiving screen
                // then finds the key absent rather than false.
                val arguments = Bundle().apply {
                    putString("transientReferenceId", postalAddressFragment.transientReferenceId)
                    postalAddressFragment.isPrimaryCardHolder?.let {
                        putBoolean("isPrimaryCardHolder", it)
                    }
                    putString("contactInformationSuccessFrom", "mailingAddress")
                }
                postalAddressFragment.navController.navigate(
                    R.id.contactInformationFragment,
                    arguments
                )
            }

            else -> {
                // This branch expects a non-null Boolean, and a null value fails the cast; a false
                // value changes nothing.
                val isVerifying = value as Boolean
                val editEmailFragment = fragment as EditEmailAddressFragment
                if (isVerifying) {
                    editEmailFragment.isLoading = true
                    editEmailFragment.binding.toggle.isChecked = false
                    editEmailFragment.binding.checkbox.isChecked = true
                    editEmailFragment.binding.checkbox.visibility = View.GONE
                }
            }
        }
    }
}
