/*
 * Handles the confirm tap on the postal address screen by reading the fragment's labels, flags and
 * saved address data and choosing one of four paths. A residence-initiated flow with the
 * Make_Mailing_Address label and the cardholder address in use hands the residence address back to
 * the previous screen. When both labels show Make_Mailing_Address, a mailing edit either submits
 * after a country or province check or hands both addresses back. Otherwise the inputs are checked
 * one by one, and both addresses are written to the previous entry's SavedStateHandle before
 * leaving. Routing compares displayed text, so label strings and these checks must change
 * together.
 */
package app.postaladdress

import androidx.navigation.NavController
import analytics.events.AnalyticsEvent
import analytics.events.BankCardEvent
import analytics.events.BankCardsTapEvent
import analytics.events.RequestSuppCardEvent
import android.view.View
import ca.renlerix.bank.postal.address.PostalAddressFragment
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import edit_email_address.helpers.TextInputUtil
import dialog.DialogHelper
import postaladdress.DismissDialogAction

class ConfirmPostalAddressClickListener(
    val fragment: PostalAddressFragment
) : View.OnClickListener {
    /**
     * The paths are tried top to bottom, and each ends in a return or the final pop, so one tap
     * yields at most one outcome.
     */
    override fun onClick(view: View?) {
        val mailingTag = fragment.mailingAddressLabel
        val initiatedFrom = fragment.postalAddressInitiatedFrom
        val residenceTag = fragment.getString(R.string.tag_residenceAddress)

        // contentEquals compares the characters of the flow tag with the residence tag string, so
        // the branch depends only on text and not on object identity.
        if (initiatedFrom.contentEquals(residenceTag)) {
            if (fragment.binding.phoneLabel.text.toString() == fragment.context?.getString(R.string.Make_Mailing_Address) &&
                fragment.useCardholderAddress
            ) {
                // When isPostalCodeValid returns true, the info dialog is shown and the tap stops
                // before any analytics or navigation.
                if (fragment.isPostalCodeValid()) {
                    fragment.showInfoDialog()
                    return
                }

                // The cast requires the fragment's view model to be a PostalAddressViewModel; any
                // other type throws ClassCastException.
                val viewModel = fragment.viewModel as PostalAddressViewModel
                viewModel.analyticsEventBus.post(
                    BankCardsTapEvent(RequestSuppCardEvent.REQUEST_SUPP_CARD_FIND_ADD_CONFIRM.analyticsName)
                )

                // Runs before leaving, so the entry beneath this screen is still the previous one.
                fragment.navController.previousBackStackEntry
                    ?.savedStateHandle
                    ?.set(
                        "SelectedBriveRexResidenceAddress",
                        fragment.residenceAddressSavedData
                    )
                val navController = fragment.navController
                // NavController controllers are popped through the NavigationController
                // helper; any other controller uses navigateUp().
                if (navController !is NavController) {
                    navController.navigateUp()
                } else {
                    NavigationController.popBackStack(navController)
                }
                return
            }
        }

        // This check is reached when the residence path above did not apply, and both labels must
        // show Make_Mailing_Address.
        if (fragment.binding.subtitleText.text.toString() == fragment.context?.getString(R.string.Make_Mailing_Address) &&
            fragment.binding.phoneLabel.text.toString() == fragment.context?.getString(R.string.Make_Mailing_Address)
        ) {
            if (fragment.isPostalCodeValid()) {
                fragment.showInfoDialog()
                return
            }

            // Only a flow started from the mailing tag submits here. Any other flow goes on to
            // hand both addresses back to the previous screen.
            val isEditingMailing = fragment.postalAddressInitiatedFrom.contentEquals(mailingTag)
            if (isEditingMailing) {
                val viewModel = fragment.viewModel as PostalAddressViewModel
                viewModel.analyticsEventBus.post(
                    BankCardEvent(AnalyticsEvent.EDIT_MAILING_ADDRESS_CONFIRM.analyticsName)
                )

                if (fragment.useCardholderAddress) {
                    val residenceAddress = fragment.residenceAddressSavedData
                    // With the cardholder address in use, only a residence address whose ISO-2
                    // country is CA is submitted. A null residence address or any other country,
                    // for example US, shows the outside-Canada dialog.
                    if (residenceAddress?.civicAddressCountryIso2 == "CA") {
                        fragment.submitCardholderAddress()
                    } else {
                        // All three callback slots receive DismissDialogAction(0), so each dialog
                        // button runs the same action.
                        DialogHelper.showDialog(
                            fragment.requireActivity(),
                            fragment.getString(R.string.postal_outside_canada_title),
                            fragment.getString(R.string.postal_outside_canada_message),
                            fragment.getString(R.string.common_to_dismiss),
                            "",
                            R.drawable.ic_red_circle_x_mark,
                            "",
                            true,
                            true,
                            DismissDialogAction(0),
                            DismissDialogAction(0),
                            DismissDialogAction(0)
                        )
                    }
                } else {
                    val mailingAddress = fragment.mailingAddressSavedData
                    val residenceAddress = fragment.residenceAddressSavedData
                    // If either saved address is null, nothing is submitted, no dialog appears and
                    // the tap simply returns.
                    if (mailingAddress != null && residenceAddress != null) {
                        // Province strings must match exactly. For example, ON against ON submits,
                        // while ON against QC shows the not-same-state dialog.
                        if (mailingAddress.addressProvince == residenceAddress.civicAddressProvince) {
                            fragment.submitCardholderAddress()
                        } else {
                            DialogHelper.showDialog(
                                fragment.requireActivity(),
                                fragment.getString(R.string.postal_not_same_state_title),
                                fragment.getString(R.string.postal_not_same_state_message),
                                fragment.getString(R.string.common_to_dismiss),
                                "",
                                R.drawable.ic_red_circle_x_mark,
                                "",
                                true,
                                true,
                                DismissDialogAction(0),
                                DismissDialogAction(0),
                                DismissDialogAction(0)
                            )
                        }
                    }
                }
                return
            }

            // Both keys are written before the pop, so they are already set on the entry that
            // becomes current afterwards; either value may be null.
            fragment.navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set(
                    "SelectedBriveRexAddress",
                    fragment.mailingAddressSavedData
                )
            fragment.navController.previousBackStackEntry
                ?.savedStateHandle
                ?.set(
                    "SelectedBriveRexResidenceAddress",
                    fragment.residenceAddressSavedData
                )
            val navController = fragment.navController
            if (navController !is NavController) {
                navController.navigateUp()
            } else {
                NavigationController.popBackStack(navController)
            }
            return
        }

        // Placeholder subtitle, Make_Mailing_Address label and cardholder address in use: only a
        // mailing-initiated flow submits, and any other flow returns without navigating.
        if (fragment.binding.subtitleText.text.toString() == fragment.context?.getString(R.string.postal_address_placeholder) &&
            fragment.binding.phoneLabel.text.toString() == fragment.context?.getString(R.string.Make_Mailing_Address) &&
            fragment.useCardholderAddress
        ) {
            if (fragment.isPostalCodeValid()) {
                fragment.showInfoDialog()
                return
            }

            if (fragment.postalAddressInitiatedFrom.contentEquals(mailingTag)) {
                val viewModel = fragment.viewModel as PostalAddressViewModel
                viewModel.analyticsEventBus.post(
                    BankCardEvent(AnalyticsEvent.EDIT_MAILING_ADDRESS_CONFIRM.analyticsName)
                )
                fragment.submitCardholderAddress()
            }
            return
        }

        // Both address fields must be filled and must not still show the placeholder
        if (TextInputUtil.isEmpty(fragment.postalAddressValidations.secondInput)) {
            fragment.postalAddressValidations.setSecondError(
                fragment.postalAddressValidations.secondInput.context
                    .getString(R.string.postal_mandatory_error),
                false
            )
            return
        }

        // Each check that passes resets its field through the same setter with an empty message.
        // The order is fixed: the second field's emptiness, the first field's, then the
        // placeholder checks in the same order.
        fragment.postalAddressValidations.setSecondError("", true)

        // With the cardholder address in use, the first field is never validated, so only the
        // second field can block the tap.
        if (!fragment.useCardholderAddress) {
            if (TextInputUtil.isEmpty(fragment.postalAddressValidations.firstInput)) {
                fragment.postalAddressValidations.setFirstError(
                    fragment.postalAddressValidations.firstInput.context
                        .getString(R.string.postal_mandatory_error),
                    false
                )
                return
            }

            fragment.postalAddressValidations.setFirstError("", true)
        }

        // A label still equal to the placeholder text is treated like an empty second field and
        // gets the same mandatory error.
        if (fragment.binding.phoneLabel.text.toString() ==
            fragment.postalAddressValidations.secondInput.context
                .getString(R.string.postal_address_placeholder)
        ) {
            fragment.postalAddressValidations.setSecondError(
                fragment.postalAddressValidations.secondInput.context
                    .getString(R.string.postal_mandatory_error),
                false
            )
            return
        }

        fragment.postalAddressValidations.setSecondError("", true)

        if (!fragment.useCardholderAddress) {
            if (fragment.binding.subtitleText.text.toString() ==
                fragment.postalAddressValidations.firstInput.context
                    .getString(R.string.postal_address_placeholder)
            ) {
                fragment.postalAddressValidations.setFirstError(
                    fragment.postalAddressValidations.firstInput.context
                        .getString(R.string.postal_mandatory_error),
                    false
                )
                return
            }

            fragment.postalAddressValidations.setFirstError("", true)
        }

        // Reached only when every check passed: both saved addresses go to the previous entry,
        // then the screen is popped.
        fragment.navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set(
                "SelectedBriveRexAddress",
                fragment.mailingAddressSavedData
            )
        fragment.navController.previousBackStackEntry
            ?.savedStateHandle
            ?.set(
                "SelectedBriveRexResidenceAddress",
                fragment.residenceAddressSavedData
            )
        val navController = fragment.navController
        if (navController !is NavController) {
            navController.navigateUp()
        } else {
            NavigationController.popBackStack(navController)
        }
    }
}
