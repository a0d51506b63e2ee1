/*
 * Copies each Boolean emitted by the observed LiveData onto the checked state of the fragment's
 * toggleSwitch.
 */
package app.consent

import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.registration.core.email_consent.CoreEmailConsentFragment

class CheckedObserver(private val fragment: CoreEmailConsentFragment<*>) : Observer<Boolean> {

    override fun onChanged(isChecked: Boolean) {
        fragment.binding.toggleSwitch.isChecked = isChecked
    }
}
