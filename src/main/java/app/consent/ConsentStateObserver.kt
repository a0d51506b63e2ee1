/*
 * Reacts to loading-flag changes either by handing them to the fragment or by showing and hiding
 * its loadingLayout.
 */
package app.consent

import androidx.lifecycle.Observer
import ca.renlerix.retail.authorization.registration.core.email_consent.CoreEmailConsentFragment

class ConsentStateObserver(private val fragment: CoreEmailConsentFragment<*>) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        // The fragment shows the loading state itself instead of the loading layout
        if (fragment.handlesLoadingState) {
            fragment.onLoadingChanged(isLoading)
            // Returning here keeps loadingLayout untouched whenever the fragment handles loading
            // itself.
            return
        }

        if (isLoading) {
            fragment.binding.loadingLayout.show()
        } else {
            fragment.binding.loadingLayout.hide()
        }
    }
}
