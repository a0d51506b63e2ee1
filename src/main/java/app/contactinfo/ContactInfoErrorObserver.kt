package app.contactinfo

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.contact_info.ContactInformationFragment

/** The cardholder could not be loaded: the loader goes and the error dialog shows. */
class ContactInfoErrorObserver(private val fragment: ContactInformationFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.loader.visibility = View.GONE
        fragment.showErrorDialog(fragment.requireActivity(), fragment.getString(R.string.generic_error_message))
    }
}
