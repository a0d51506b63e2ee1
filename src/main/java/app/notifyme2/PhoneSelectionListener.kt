/*
 * Reacts to the phone radio group. For the first or second option it copies that phone's type and
 * value from the retrieved alert contacts into the fragment. It stores the option's text as
 * selectedPhoneNumber and clears hasUnsavedChanges. It then derives verifyCode from the response's
 * selected phones. On the edit page it asks the fragment to refresh the verify code status.
 */
package app.notifyme2

import android.widget.RadioGroup
import app.binding7.CommunicationBinding
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class PhoneSelectionListener(val fragment: BankNotifyMeCommunicationMethodFragment, val binding: CommunicationBinding) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other checked id skips both branches and only recomputes verifyCode below.
        if (checkedId == 2131364812) {
            // Case primary phone
            var response = fragment.getRetrieveAlertContactsResponse()
            // The size check guards index 0. With no phones, the type and number keep their
            // earlier values, but the option text is still stored.
            if (response != null && response.phones.size > 0) {
                // If phones[0] is null, the type becomes null and value.toString() yields the text
                // "null".
                fragment.phoneType = response.phones[0]?.type
                fragment.selectedPhoneNo = response.phones[0]?.value.toString()
            }
            val selectedText = binding.phoneRadioOneText.text.toString()
            fragment.selectedPhoneNumber = selectedText
            fragment.hasUnsavedChanges = false
        } else if (checkedId == 2131364815) {
            // Case secondary phone
             var response = fragment.getRetrieveAlertContactsResponse()
            // At least two phones are needed before index 1 is read.
            if (response != null && response.phones.size > 1) {
                fragment.phoneType = response.phones[1]?.type
                fragment.selectedPhoneNo = response.phones[1]?.value.toString()
            }
            val selectedText2 = binding.phoneRadioTwo.text.toString()
            fragment.selectedPhoneNumber = selectedText2
            fragment.hasUnsavedChanges = false
        }

        var response = fragment.getRetrieveAlertContactsResponse()
        if (response != null) {
            val selectedPhones = response.selectedPhones
            if (selectedPhones != null && !selectedPhones.isEmpty()) {
                // verifyCode takes the first selected phone's verificationStatus only when
                // placeholderPhone equals selectedPhoneNo; otherwise it becomes an empty string.
                // With no selected phones it is left unchanged.
                var status: String? = ""
                if (fragment.placeholderPhone == fragment.selectedPhoneNo) {
                    status = selectedPhones[0]?.verificationStatus
                }
                fragment.verifyCode = status
            }
        }

        // Runs only for this page type, after verifyCode has been set above.
        if (fragment.pageType == "EditCommunicationPage") {
            fragment.updateVerifyCodeStatus()
        }
    }
}
