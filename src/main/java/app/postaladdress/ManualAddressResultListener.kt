/*
 * Receives a fragment result bundle. When the bundle carries a ManualMailingAddress parcelable, it
 * stores that as the fragment's mailing address and sets skipNextResume; a bundle without that key
 * changes nothing. The request key is not checked.
 */
package app.postaladdress

import android.os.Bundle
import android.os.Parcelable
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.bank.postal.address.networking.model.searchviaId.SearchMailingAddressSavedData

class ManualAddressResultListener(
    val fragment: PostalAddressFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getParcelable<Parcelable>("ManualMailingAddress") != null) {
            fragment.skipNextResume = true
            fragment.mailingAddressSavedData =
                bundle.getParcelable<Parcelable>("ManualMailingAddress")!! as SearchMailingAddressSavedData
        }
    }
}
