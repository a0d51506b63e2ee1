/*
 * Any value emitted on the continue stream, true or false, hides the progress bar and closes the
 * terms screen through onClose.
 */
package app.rewards

import android.view.View
import androidx.lifecycle.Observer
import ca.renlerix.retail.loyaltycards.core.rewards_tnc.CoreRewardsTermsAndConditionsFragment

/**
 * Hides the loading view and closes the screen
 */
class TncContinueObserver(private val fragment: CoreRewardsTermsAndConditionsFragment<out BaseTncModel>) :
    Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        fragment.binding.progressBar.visibility = View.GONE
        fragment.onClose()
    }
}
