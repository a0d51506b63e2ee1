package address

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/**
 * Save: every field is validated; only a valid form is handed back to the postal address screen, under the keys its
 * result listeners read (mailing or residence, by the entry method), and the form closes.
 */
class SaveAddressClickListener(private val fragment: ManualAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        val validations = fragment.manualAddressValidations
        val valid = listOf(
            validations.validateAddress(),
            validations.validateCity(),
            validations.validatePostalCode(),
            validations.validateProvince()
        ).all { it }
        if (!valid) return
        if (fragment.addressType == "EnterMailingAddressManual") {
            fragment.setFragmentResult("SelectedBriveRexAddress", bundleOf("ManualMailingAddress" to fragment.buildMailingAddress()))
        } else {
            fragment.setFragmentResult(
                "SelectedBriveRexResidenceAddress",
                bundleOf("ResidenceMailingAddress" to fragment.buildResidenceAddress())
            )
        }
        fragment.navController.popBackStack()
    }
}
