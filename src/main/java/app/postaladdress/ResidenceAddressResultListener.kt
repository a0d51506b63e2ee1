/*
 * Handles a fragment result by reading the "ResidenceMailingAddress" parcelable. When one is
 * present, it sets skipNextResume on the fragment and stores the value as
 * residenceAddressSavedData.
 */
package app.postaladdress

import android.os.Bundle
import android.os.Parcelable
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchResidenceAddressSavedData

class ResidenceAddressResultListener(val fragment: PostalAddressFragment)
    : Function2<String, Bundle, Unit> {
    override operator fun invoke(requestKey: String, bundle: Bundle) {
        val address = bundle.getParcelable<Parcelable>("ResidenceMailingAddress")
        // If the bundle has no such entry, both fragment fields are left untouched.
        if (address != null) {
            fragment.skipNextResume = true
            fragment.residenceAddressSavedData =
                bundle.getParcelable<Parcelable>("ResidenceMailingAddress")!! as SearchResidenceAddressSavedData
        }
    }
}
