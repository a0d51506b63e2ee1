package postaladdress

import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchMailingAddressSavedData

/** A mailing address handed back by the manual entry screen: kept and shown under the mailing field. */
class MailingAddressSelectedFunction(val fragment: PostalAddressFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val address = value as? SearchMailingAddressSavedData ?: return
        fragment.mailingAddressSavedData = address
        fragment.showMailingAddress(fragment.buildAddressString(address.addressLine1, address.addressLine2,
            address.addressCity, address.addressProvince, address.addressPostalCode))
    }
}
