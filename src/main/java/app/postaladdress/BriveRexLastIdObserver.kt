/*
 * Feeds an address lookup response into whichever postal input has focus: the emailInput case uses
 * postalAddressAdapter and itemsList, and the phoneInput case uses residenceAddressAdapter and
 * addressList. It follows the same rules as the postal branch of BriveRexAddressObserver, except
 * that it does not call the recycler view setup methods before filling the adapters.
 */
package app.postaladdress

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.postal.address.PostalAddressFragment
import ca.renlerix.retail.triangle.select.network.canadapostmodel.BriveRexResponse

class BriveRexLastIdObserver(
    val fragment: PostalAddressFragment
) : Observer<BriveRexResponse> {
    override fun onChanged(response: BriveRexResponse) {
        when {
            fragment.binding.emailInput.hasFocus() -> {
                // Fewer than three characters clears the shared response and hides the list. When
                // neither input is focused, the response is ignored.
                if (fragment.binding.emailInput.length() < 3) {
                    fragment.briveRexResponse.clear()
                    fragment.binding.itemsList.visibility = View.GONE
                    return
                }

                fragment.binding.itemsList.visibility = View.VISIBLE
                fragment.briveRexResponse = response
                fragment.postalAddressAdapter.items = fragment.briveRexResponse
                fragment.postalAddressAdapter.notifyDataSetChanged()
                fragment.postalAddressAdapter.notifyDataSetChanged()
            }

            fragment.binding.phoneInput.hasFocus() -> {
                if (fragment.binding.phoneInput.length() < 3) {
                    fragment.briveRexResponse.clear()
                    fragment.binding.addressList.visibility = View.GONE
                    return
                }

                fragment.binding.addressList.visibility = View.VISIBLE
                fragment.briveRexResponse = response
                fragment.residenceAddressAdapter.items = fragment.briveRexResponse
                fragment.residenceAddressAdapter.notifyDataSetChanged()
                fragment.residenceAddressAdapter.notifyDataSetChanged()
            }
        }
    }
}
