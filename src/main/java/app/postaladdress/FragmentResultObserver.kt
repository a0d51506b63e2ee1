/*
 * Turns a retrieved address response into saved address data on the fragment and a displayed
 * address line. Only the first entry is used, and each absent part becomes an empty string.
 * Whether binding.emailInput has focus when the response arrives decides which address gets
 * filled, so focus must still be on that field when the result is delivered.
 */
package app.postaladdress

import androidx.lifecycle.Observer
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchMailingAddressSavedData
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchResidenceAddressSavedData
import ca.renlerix.retail.triangle.select.network.canadapostmodel.searchviaId.AddressSearchViaIdResponse

/**
 * The full address retrieved for a chosen suggestion. It becomes the mailing address when the
 * mailing field has focus, else the residence address, and shows under its field.
 */
class FragmentResultObserver(val fragment: PostalAddressFragment, val kind: Int) : Observer<AddressSearchViaIdResponse> {
    override fun onChanged(value: AddressSearchViaIdResponse) {
        // An empty response returns here, leaving both saved addresses and their text as they
        // were.
        val item = value.firstOrNull() ?: return
        val line1 = item.line1.orEmpty()
        val line2 = item.line2.orEmpty()
        val city = item.city.orEmpty()
        val province = item.provinceCode.orEmpty()
        val postalCode = item.postalCode.orEmpty()
        val country = item.countryIso2.orEmpty()
        if (fragment.binding.emailInput.hasFocus()) {
            // The saved data also keeps subBuilding and provinceName, which the displayed string
            // omits.
            fragment.mailingAddressSavedData = SearchMailingAddressSavedData(item.subBuilding.orEmpty(), line1, line2,
                city, province, item.provinceName.orEmpty(), postalCode, country)
            fragment.showMailingAddress(fragment.buildAddressString(line1, line2, city, province, postalCode))
        } else {
            fragment.residenceAddressSavedData = SearchResidenceAddressSavedData(item.subBuilding.orEmpty(), line1, line2,
                city, province, item.provinceName.orEmpty(), postalCode, country)
            fragment.showResidenceAddress(fragment.buildAddressString(line1, line2, city, province, postalCode))
        }
    }
}
