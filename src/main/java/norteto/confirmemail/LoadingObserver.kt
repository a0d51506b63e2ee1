/*
 * Shows the loading layout while the observed loading state is true and hides it when false.
 */
package norteto.confirmemail

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_four.NorteToConfirmEmailFragment

class LoadingObserver(val fragment: NorteToConfirmEmailFragment) : Observer<Boolean> {

    override fun onChanged(event: Boolean) {
        fragment.binding.ctbLoadingLayout.isVisible = event
    }
}
