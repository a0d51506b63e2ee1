/*
 * Rebuilds the communication method fragment's phone and email state each time a retrieved alert
 * contacts response is observed. The first response after the view is created is kept as a
 * baseline, and each later response is compared with it to decide which change message, if any, to
 * show. The observer handles zero, one or two phones differently: it toggles the radios and
 * labels, fills telephoneList with CardHolderTelephoneDto entries, and picks verifyCode and
 * phoneType from the phone matching placeholderPhone. It writes fragment fields and binding views
 * directly. It ends by flagging unsaved changes or navigating when a submit is in progress.
 */
package app.notifyme2

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse
import app.phone.format.PhoneNumberFormatter

class AlertContactsObserver(val fragment: BankNotifyMeCommunicationMethodFragment) : Observer<RetrieveAlertContactsResponse> {
    override fun onChanged(retrieveAlertContactsInfo: RetrieveAlertContactsResponse) {

        // The list is reset on every emission so entries from an earlier response are not carried
        // over. It ends with one entry for one phone, two for two, and none otherwise.
        fragment.telephoneList = ArrayList()
        // This is stored before any checks, so mRetrieveAlertContactsResponse and
        // retrieveAlertContactsInfo are the same object for the rest of this method.
        fragment.mRetrieveAlertContactsResponse = retrieveAlertContactsInfo
        // Only the first response after viewCreated is set becomes the baseline. Clearing the flag
        // stops later responses from replacing it, so changes are measured against the first
        // response.
        if (fragment.viewCreated) {
            fragment.retrieveAlertContactsPreviousResponse = retrieveAlertContactsInfo
            fragment.viewCreated = false
        }
        // pendingEmail and selectedEmail hold the baseline's first and second phone values, which
        // are used below to detect a changed number. Example: baseline phones [A, B] gives A and
        // B. A baseline with zero or more than two phones leaves both empty, and a null element
        // becomes the text "null".
        if (fragment.retrieveAlertContactsPreviousResponse.phones.size == 1) {
            fragment.pendingEmail =
                fragment.retrieveAlertContactsPreviousResponse.phones[0]?.value.toString()
        } else if (fragment.retrieveAlertContactsPreviousResponse.phones.size == 2) {
            fragment.pendingEmail =
                fragment.retrieveAlertContactsPreviousResponse.phones[0]?.value.toString()
            fragment.selectedEmail =
                fragment.retrieveAlertContactsPreviousResponse.phones[1]?.value.toString()
        } else {
            fragment.pendingEmail = ""
            fragment.selectedEmail = ""
        }
        // A null or empty emailAddress shows a fixed string resource instead of the address.
        if (retrieveAlertContactsInfo.emailAddress.isNullOrEmpty()) {
            fragment.binding.emailWarningText.text = fragment.getString(2132018052)
        } else {
            fragment.binding.emailWarningText.text = retrieveAlertContactsInfo.emailAddress
        }
        // A null or empty phone list skips to the no-phone layout in the else branch.
        if (retrieveAlertContactsInfo.phones != null && !retrieveAlertContactsInfo.phones.isEmpty()) {
            if (retrieveAlertContactsInfo.phones.size > 0) {
                fragment.binding.phoneRadioTwoText.visibility = View.GONE
                fragment.binding.verticalRadioGroup.visibility = View.VISIBLE
                if (retrieveAlertContactsInfo.selectedPhones != null && !retrieveAlertContactsInfo.selectedPhones.isEmpty()) {
                    if (retrieveAlertContactsInfo.selectedPhones.size > 0) {
                        // placeholderPhone changes only when selectedPhones has an entry.
                        // Otherwise it keeps the value the fragment already held, and that value
                        // still decides which radio is matched below.
                        fragment.placeholderPhone = retrieveAlertContactsInfo.selectedPhones[0]?.value

                    }
                }
                // Only one or two phones get a full layout. With more, just the visibility changes
                // above apply and telephoneList stays empty.
                if (retrieveAlertContactsInfo.phones.size == 1) {
                    // verifyCode comes from the first selected phone only when the single phone
                    // equals placeholderPhone; otherwise it is cleared. The radio is checked in
                    // both cases.
                    if (retrieveAlertContactsInfo.phones[0]?.value == fragment.placeholderPhone) {
                        fragment.binding.phoneRadioOneText.isChecked = true
                        if (fragment.mRetrieveAlertContactsResponse.selectedPhones != null && !fragment.mRetrieveAlertContactsResponse.selectedPhones.isEmpty()) {
                            fragment.verifyCode = retrieveAlertContactsInfo.selectedPhones[0]?.verificationStatus
                        } else {
                            fragment.verifyCode = ""
                        }

                    } else {
                        fragment.verifyCode = ""
                        fragment.binding.phoneRadioOneText.isChecked = true
                    }

                    fragment.binding.phoneRadioOneText.text =
                        PhoneNumberFormatter.formatPhoneNumber(retrieveAlertContactsInfo.phones[0]?.value)
                    // The !! and the cast require phones[0] to be non-null with a String value
                    // after stripping. The third DTO argument is empty.
                    fragment.selectedTelephone = CardHolderTelephoneDto(
                        PhoneNumberFormatter.stripCountryPrefix(retrieveAlertContactsInfo.phones[0]!!.value) as String,
                        retrieveAlertContactsInfo.phones[0]!!.type, ""
                    )
                    fragment.telephoneList.add(fragment.selectedTelephone)
                    fragment.phoneType = retrieveAlertContactsInfo.phones[0]?.type
                    // selectedPhoneNo keeps the raw value, while selectedPhoneNumber takes the
                    // formatted label set just above.
                    fragment.selectedPhoneNo =
                        fragment.mRetrieveAlertContactsResponse.phones[0]?.value.toString()
                    fragment.selectedPhoneNumber =
                        fragment.binding.phoneRadioOneText.text.toString()
                    // This is cleared here but is set back to true at the end when a submit is in
                    // progress on the edit page.
                    fragment.hasUnsavedChanges = false
                    fragment.binding.phoneRadioTwo.visibility = View.GONE
                    fragment.binding.divider.visibility = View.GONE

                    // With a single phone the number is shown as plain text, and its radio, the
                    // second radio and the divider are all hidden.
                    fragment.binding.txtPhoneNumberOne.text =
                        PhoneNumberFormatter.formatPhoneNumber(retrieveAlertContactsInfo.phones[0]?.value)
                    fragment.binding.txtPhoneNumberOne.visibility = View.VISIBLE
                    fragment.binding.phoneRadioOneText.visibility = View.GONE
                    if (fragment.pageType == "EditCommunicationPage") {
                        fragment.updateVerifyCodeStatus()
                    }
                    // At most one message is shown. A count change comes first, then a changed
                    // first number, and an email change is reported only when the phones match the
                    // baseline. Example: baseline [A] and new [B] have equal sizes, but
                    // pendingEmail A differs from B, so the phone message is shown.
                    if (fragment.retrieveAlertContactsPreviousResponse.phones.size != retrieveAlertContactsInfo.phones.size) {
                        fragment.showMessage(
                            fragment.getString(
                                2132018087
                            )
                        )
                    } else if (fragment.pendingEmail != retrieveAlertContactsInfo.phones[0]?.value.toString()) {

                        fragment.showMessage(
                            fragment.getString(
                                2132018087
                            )
                        )
                    } else if (fragment.retrieveAlertContactsPreviousResponse.emailAddress != retrieveAlertContactsInfo.emailAddress) {
                        fragment.showMessage(
                            fragment.getString(
                                2132018054
                            )
                        )
                    }
                } else if (retrieveAlertContactsInfo.phones.size == 2) {
                    fragment.binding.txtPhoneNumberOne.visibility = View.GONE
                    fragment.binding.phoneRadioOneText.visibility = View.VISIBLE
                    // The checked radio follows whichever phone equals placeholderPhone. If both
                    // match, the first wins because it is tested first. If neither matches, the
                    // first is checked and verifyCode is cleared.
                    if (retrieveAlertContactsInfo.phones[0]?.value == fragment.placeholderPhone) {

                        if (fragment.mRetrieveAlertContactsResponse.selectedPhones != null && !fragment.mRetrieveAlertContactsResponse.selectedPhones.isEmpty()) {
                            // verifyCode is read from the first selected phone whichever of the
                            // two phones matched, and only if selectedPhones has an entry.
                            fragment.verifyCode = retrieveAlertContactsInfo.selectedPhones[0]?.verificationStatus
                        }
                        fragment.phoneType = retrieveAlertContactsInfo.phones[0]?.type
                        fragment.selectedPhoneNo =
                            fragment.mRetrieveAlertContactsResponse.phones[0]?.value.toString()
                        fragment.binding.phoneRadioOneText.isChecked = true
                        fragment.binding.phoneRadioTwo.isChecked = false

                    } else if (retrieveAlertContactsInfo.phones[1]?.value == fragment.placeholderPhone) {
                        if (fragment.mRetrieveAlertContactsResponse.selectedPhones != null && !fragment.mRetrieveAlertContactsResponse.selectedPhones.isEmpty()) {
                            fragment.verifyCode = retrieveAlertContactsInfo.selectedPhones[0]?.verificationStatus
                        }
                        fragment.binding.phoneRadioOneText.isChecked = false
                        fragment.binding.phoneRadioTwo.isChecked = true
                        fragment.phoneType = retrieveAlertContactsInfo.phones[1]?.type
                    } else {
                        fragment.verifyCode = ""
                        fragment.binding.phoneRadioOneText.isChecked = true
                        fragment.binding.phoneRadioTwo.isChecked = false
                    }
                    if (fragment.pageType == "EditCommunicationPage") {
                        fragment.updateVerifyCodeStatus()
                    }
                    // Precedence matches the one-phone case, but a number change is detected in
                    // either position. Example: baseline [A, B] against new [B, A] shows the phone
                    // message even though the counts match.
                    if (fragment.retrieveAlertContactsPreviousResponse.phones.size != retrieveAlertContactsInfo.phones.size) {
                        fragment.showMessage(
                            fragment.getString(
                                2132018087
                            )
                        )
                    } else if (fragment.pendingEmail != retrieveAlertContactsInfo.phones[0]?.value.toString() || fragment.selectedEmail != retrieveAlertContactsInfo.phones[1]?.value.toString()) {

                        fragment.showMessage(
                            fragment.getString(
                                2132018087
                            )
                        )
                    } else if (fragment.retrieveAlertContactsPreviousResponse.emailAddress != retrieveAlertContactsInfo.emailAddress) {

                        fragment.showMessage(
                            fragment.getString(
                                2132018054
                            )
                        )
                    }
                    fragment.binding.phoneRadioOneText.text =
                        PhoneNumberFormatter.formatPhoneNumber(retrieveAlertContactsInfo.phones[0]?.value)
                    // selectedTelephone is built from the first phone and cardHolderTelephone from
                    // the second, regardless of which radio is checked. telephoneList keeps that
                    // order.
                    fragment.selectedTelephone = CardHolderTelephoneDto(
                        PhoneNumberFormatter.stripCountryPrefix(retrieveAlertContactsInfo.phones[0]!!.value) as String,
                        retrieveAlertContactsInfo.phones[0]!!.type, ""
                    )

                    fragment.binding.phoneRadioTwo.text =
                        PhoneNumberFormatter.formatPhoneNumber(retrieveAlertContactsInfo.phones[1]?.value)
                    fragment.cardHolderTelephone = CardHolderTelephoneDto(
                        PhoneNumberFormatter.stripCountryPrefix(retrieveAlertContactsInfo.phones[1]!!.value) as String,
                        retrieveAlertContactsInfo.phones[1]!!.type,
                        ""
                    )
                    fragment.telephoneList.add(fragment.selectedTelephone)
                    fragment.telephoneList.add(fragment.cardHolderTelephone)
                    // The second radio and the divider are shown again, undoing what the one-phone
                    // layout hides.
                    fragment.binding.phoneRadioTwo.visibility = View.VISIBLE
                    fragment.binding.divider.visibility = View.VISIBLE
                }
            }
        } else {
            // With no phones, the card frame and radio group are hidden and phoneRadioTwoText is
            // shown instead. Only a count or email change against the baseline produces a message.
            fragment.binding.cardBinding.frameLayout.visibility = View.GONE
            fragment.binding.phoneRadioTwoText.visibility = View.VISIBLE
            fragment.binding.verticalRadioGroup.visibility = View.GONE
            if (fragment.retrieveAlertContactsPreviousResponse.phones.size != retrieveAlertContactsInfo.phones.size) {

                fragment.showMessage(
                    fragment.getString(
                        2132018087
                    )
                )
            } else if (fragment.retrieveAlertContactsPreviousResponse.emailAddress != retrieveAlertContactsInfo.emailAddress) {
                fragment.showMessage(
                    fragment.getString(
                        2132018054
                    )
                )
            }
        }
        // This runs after the layout is settled, so navigation receives the final verifyCode.
        // Example: a confirm page with two phones passes 2 and the chosen status. The edit page
        // only flags unsaved changes, and other page types do nothing.
        if (fragment.isSubmitting == true) {
            if (fragment.pageType == "EditCommunicationPage") {
                fragment.hasUnsavedChanges = true
            } else if (fragment.pageType == "ConfirmCommunicationPage") {
                fragment.navigateToVerifyMobile(
                    retrieveAlertContactsInfo.phones.size,
                    fragment.verifyCode
                )
            }
        }
    }

}
