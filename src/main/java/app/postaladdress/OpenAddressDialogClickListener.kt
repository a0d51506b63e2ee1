/*
 * On click, builds a ConfirmDialog from the fragment's context and the fragment itself, then shows
 * it.
 */
package app.postaladdress

import android.view.View
import address.form.ConfirmDialog
import ca.renlerix.bank.postal.address.PostalAddressFragment

class OpenAddressDialogClickListener(
    val fragment: PostalAddressFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ConfirmDialog(fragment.requireContext(), fragment).show()
    }
}
