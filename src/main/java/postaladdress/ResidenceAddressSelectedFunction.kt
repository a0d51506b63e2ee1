package postaladdress

import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchResidenceAddressSavedData

/** A residence address handed back by the manual entry screen: kept and shown under the residence field. */
class ResidenceAddressSelectedFunction(val fragment: PostalAddressFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val address = value as? SearchResidenceAddressSavedData ?: return
        fragment.residenceAddressSavedData = address
        fragment.showResidenceAddress(fragment.buildAddressString(address.civicAddressLine1, address.civicAddressLine2,
            address.civicAddressCity, address.civicAddressProvince, address.civicAddressPostalCode))
    }
}
