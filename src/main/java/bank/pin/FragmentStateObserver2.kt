/*
 * Pushes a LiveData value into one of two screens, chosen by kind. With 0, the value is a
 * RetrievePinResponse whose certificate is stored on the PIN change fragment. The Save click
 * listener requires that certificate to be non-empty before encrypting and sending. With any other
 * kind, the value is an email string shown on the contact information screen after its loader is
 * hidden.
 */
package bank.pin

import android.view.View
import androidx.lifecycle.Observer
import app.screens2.LottieToolbarSectionsBinding
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.ContactInformationFragment
import ca.renlerix.bank.employment_info.pin_change.ChangePinFragment
import ca.renlerix.bank.employment_info.repository.model.RetrievePinResponse

class FragmentStateObserver2(
    val target: BaseNavFragment<*>,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as ChangePinFragment
                val response = value as RetrievePinResponse
                // Each delivered response overwrites the stored certificate.
                fragment.pinCertificate = response.pinCertificate
            }
            else -> {
                val fragment = target as ContactInformationFragment
                val email = value as String
                val sectionsBinding: LottieToolbarSectionsBinding = fragment.binding
                sectionsBinding.loader.visibility = View.GONE
                val bodyBinding: LottieToolbarSectionsBinding = fragment.binding
                // The email is shown in the e-mail (top) section once the loader is hidden.
                bodyBinding.topSection.subtitle.text = email
            }
        }
    }
}
