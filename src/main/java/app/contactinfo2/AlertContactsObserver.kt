/*
 * Handles the alert-contacts response for the personal information screen. It hides the loading
 * indicator, takes the first selected phone, formats it and stores it in the fragment's
 * pendingPrimaryValue. It then records in pendingSecondaryValue whether that number equals the
 * current text of input1 ("PrimaryMatched") or input2 ("SecondaryMatched"), a marker that
 * UpdateResultObserver reads after a save.
 */
package app.contactinfo2

import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment
import ca.renlerix.bank.notifyme.network.model.retrievealertcontacts.RetrieveAlertContactsResponse

class AlertContactsObserver(private val fragment: PersonalInformationFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Any value that is not a RetrieveAlertContactsResponse makes this cast throw.
        val data = t as RetrieveAlertContactsResponse
        fragment.setLoadingVisible(false)
        // With no selected phones or an empty first value, only the loading indicator is hidden
        // and both pending fields keep their previous values.
        if( data.selectedPhones.size>0 && data.selectedPhones[0]?.value!=null && data.selectedPhones[0]?.value.isNullOrEmpty().not()) {
            var formattedPhone = data.selectedPhones[0]?.value.toString()

            fragment.pendingPrimaryValue = formattedPhone
            // Expects two leading characters and then 10 digits, so "+14165551234" becomes "(416)
            // 555-1234". Values of any other length are kept unformatted.
            if (formattedPhone.length == 12) {
                val digits: String = formattedPhone.substring(2)
                val areaCode: String = digits.substring(0, 3)
                val prefix: String = digits.substring(3, 6)
                val lineNumber: String = digits.substring(6)
                formattedPhone ="($areaCode) $prefix-$lineNumber"
            }
            // An empty input stays "" and so can never match, because the stored value is known to
            // be non-empty.
            var primaryPhone=""
            var secondaryPhone=""
            fragment.pendingPrimaryValue = formattedPhone
            val binding = fragment.binding

            if (binding.input1.getText() != null && !binding.input1.getText()!!
                    .isEmpty()
            )
                primaryPhone=fragment.binding.input1.getText().toString()

            if (binding.input2.getText() != null && !binding.input2.getText()!!
                    .isEmpty()
            )
                secondaryPhone=binding.input2.getText().toString()


            // Primary is tested first, so if both inputs hold the same number the marker is
            // PrimaryMatched; if neither matches, pendingSecondaryValue keeps its earlier value.
            if (fragment.pendingPrimaryValue.equals(primaryPhone))
                fragment.pendingSecondaryValue = "PrimaryMatched"
            else if(fragment.pendingPrimaryValue.equals(secondaryPhone))
                fragment.pendingSecondaryValue = "SecondaryMatched"
        }
    }
}
