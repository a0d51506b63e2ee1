package address

import android.view.View
import address.form.ConfirmDialog
import ca.renlerix.bank.postal.address.manual_address.ManualAddressFragment

/** The toolbar's alert icon: each click builds a fresh ConfirmDialog whose callbacks are the fragment. */
class DialogClickListener(private val fragment: ManualAddressFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        ConfirmDialog(fragment.requireContext(), fragment).show()
    }
}
