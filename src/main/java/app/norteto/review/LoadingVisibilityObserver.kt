/*
 * Shows the loading layout while the observed flag is true and sets it to GONE otherwise, so it
 * takes no layout space while hidden.
 */
package app.norteto.review

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_five.NorteToReviewAccountDetailsFragment

class LoadingVisibilityObserver (private val fragment: NorteToReviewAccountDetailsFragment) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        fragment.binding.ctbLoadingLayout.visibility = if (t) View.VISIBLE else View.GONE
    }
}
