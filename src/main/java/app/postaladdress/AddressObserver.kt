/*
 * Reacts to a LiveData value, with kind choosing how target and value are cast. Kind 0 expects a
 * PostalAddressFragment and a String, and sets or resets the first-field error of its postal
 * address validations. Any other kind expects an EditEmailAddressFragment and a Boolean save
 * result. It hides progress, then on success leaves the screen by a route chosen from
 * navigationFromWhichScreen and on failure shows an error dialog. The Bundle built on success
 * carries transientReferenceId plus keys specific to the route.
 */
package app.postaladdress

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.bank.postal.address.PostalAddressFragment
import dialog.CtcDialogBuilder
import edit_email_address.helpers.ErrorDialogCallback
import unnamed.ToastHelper.showCustomToast

class AddressObserver(
    val target: BaseNavFragment<*>,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PostalAddressFragment
                val result = value as String
                val emailValidation = fragment.postalAddressValidations
                // Only the exact string "input_text_empty" sets the message with false. Any other
                // value calls setFirstError with empty text and true.
                if (result == "input_text_empty") {
                    val errorMessage = emailValidation.firstInput
                        .context.getString(R.string.customer_provide_a_new_postal_address)
                    emailValidation.setFirstError(
                        errorMessage,
                        false
                    )
                } else {
                    emailValidation.setFirstError("", true)
                }
            }

            else -> {
                val fragment = target as EditEmailAddressFragment
                val result = value as Boolean
                // Progress is hidden before the result is checked, so it goes away on failure as
                // well as success.
                fragment.setProgressVisible(false)
                if (result) {
                    val bundle = Bundle()
                    bundle.putString(
                        "transientReferenceId",
                        fragment.transientReferenceId
                    )
                    // Routes are tested by substring in order: "NotifyMe" first, then
                    // "ManagePreference", otherwise the contact-success path. A null
                    // navigationFromWhichScreen fails both tests and takes the last path. The
                    // NotifyMe route goes back through the activity and never uses the bundle.
                    if (fragment.navigationFromWhichScreen?.contains(
                            "NotifyMe"
                        ) == true
                    ) {
                        fragment.requireActivity().onBackPressed()
                    } else if (fragment.navigationFromWhichScreen?.contains(
                            "ManagePreference"
                        ) == true
                    ) {
                        fragment.navController.popBackStack()
                        // The preferences screen is told the newly saved e-mail.
                        bundle.putString(
                            "eMailId",
                            fragment.binding.emailInput.text.toString()
                        )
                        // Both branches send the same showToast value. They differ only in whether
                        // eMarketEnable carries enabledStatus or disabledStatus, chosen by the
                        // checkbox state.
                        if (fragment.binding.checkbox.isChecked) {
                            bundle.putString(
                                "eMarketEnable",
                                fragment.enabledStatus
                            )
                            bundle.putString(
                                "showToast",
                                "SuccessEmail"
                            )
                            fragment.navController.navigate(
                                R.id.nav_manage_preferences_fragment,
                                bundle
                            )
                        } else {
                            bundle.putString(
                                "eMarketEnable",
                                fragment.disabledStatus
                            )
                            bundle.putString(
                                "showToast",
                                "SuccessEmail"
                            )
                            fragment.navController.navigate(
                                R.id.nav_manage_preferences_fragment,
                                bundle
                            )
                        }
                        // Besides the showToast key passed to the preferences screen, a toast with
                        // the success text is also shown here on the activity once navigation has
                        // been requested.
                        val toastMessage = fragment.getString(
                            R.string.successfully_updated
                        )
                        showCustomToast(fragment.requireActivity(), toastMessage)
                    } else {
                        // Two pops remove this screen and the entry beneath it before the success
                        // screen is pushed, with the bundle marking the source as email.
                        fragment.navController.popBackStack()
                        fragment.navController.popBackStack()
                        bundle.putString(
                            "contactInformationSuccessFrom",
                            "email"
                        )
                        fragment.navController.navigate(
                            R.id.nav_account_contact_success,
                            bundle
                        )
                    }
                } else {
                    // On failure the dialog is kept in primaryButtonHandler, and the fragment is handed
                    // to ErrorDialogCallback as its listener.
                    fragment.primaryButtonHandler = CtcDialogBuilder().apply {
                        layoutId = R.layout.dialog_receipt_details
                        dialogHeading = fragment.getString(R.string.dialog_heading_reciept_details)
                        dialogClickableId = R.id.dialog_secondary_text
                        dialogClickableText = fragment.getString(R.string.err_dialog_secondary_text)
                        imageUrl = R.drawable.ic_sorry_error
                        buttonText = fragment.getString(R.string.err_btn_continue_text)
                        dialogDescription = fragment.getString(R.string.err_dialog_description_receipt)
                        listener = ErrorDialogCallback(fragment)
                    }.show(fragment.requireActivity())
                }
            }
        }
    }
}
