package app.notifyme2

import android.widget.RadioGroup
import app.binding7.CommunicationBinding
import ca.renlerix.bank.notifyme.BankNotifyMeCommunicationMethodFragment

class PhoneSelectionListener(val fragment: BankNotifyMeCommunicationMethodFragment, val binding: CommunicationBinding) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Ids other than the two buttons skip both branches but still reach the status update
        // below.
        if (checkedId == 2131364812) {
            // Case primary phone
            var response = fragment.getRetrieveAlertContactsResponse()
            // The size check guards index 0. Without a response, only the displayed number is
            // stored.
            if (response != null && response.getPhones().size > 0) {
                fragment.setPhoneType(response.getPhones()[0]?.getType())
                fragment.setSelectedPhoneNo(response.getPhones()[0]?.getValue().toString())
            }
            val selectedText = binding.firstPhone.getText().toString()
            fragment.setSelectedPhoneNumber(selectedText)
            // Choosing either phone clears the unsaved flag.
            fragment.setHasUnsavedChanges(false)
        } else if (checkedId == 2131364815) {
            // Case secondary phone
             var response = fragment.getRetrieveAlertContactsResponse()
            // Needs at least two phones before index 1 is read.
            if (response != null && response.getPhones().size > 1) {
                fragment.setPhoneType(response.getPhones()[1]?.getType())
                fragment.setSelectedPhoneNo(response.getPhones()[1]?.getValue().toString())
            }
            val selectedText2 = binding.secondPhone.getText().toString()
            fragment.setSelectedPhoneNumber(selectedText2)
            fragment.setHasUnsavedChanges(false)
        }

        var response = fragment.getRetrieveAlertContactsResponse()
        if (response != null) {
            val selectedPhones = response.getSelectedPhones()
            if (selectedPhones != null && !selectedPhones.isEmpty()) {
                // Stays empty unless the placeholder matches the selected number. In that case the
                // first selected phone's status is used, which may be null.
                var status: String? = ""
                if (fragment.getPlaceholderPhone() == fragment.getSelectedPhoneNo()) {
                    status = selectedPhones[0]?.getVerificationStatus()
                }
                fragment.setVerifyCode(status)
            }
        }

        // Only the edit page refreshes its status display.
        if (fragment.getPageType() == "EditCommunicationPage") {
            fragment.updateVerifyCodeStatus()
        }
    }
}
