package postaladdress

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.postal.address.PostalAddressFragment

/**
 * A failed save: the loader goes away and the screen stays as it was, so the user can try again;
 * the error code that comes with it picks the dialog (PostalCodeObserver).
 */
class MailingObserver(val fragment: PostalAddressFragment, val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            fragment.binding.loaderView.visibility = View.GONE
            fragment.setWindowFlagEnabled(false)
        }
    }
}
