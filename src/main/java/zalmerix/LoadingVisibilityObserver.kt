package zalmerix

import androidx.core.view.isVisible
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Shows or hides the loading view based on the loading view-state.
 */
class LoadingVisibilityObserver(private val fragment: ZalmeRixFragment) :
    androidx.lifecycle.Observer<Boolean> {
    /**
     * True shows the loading layout; false sets it to GONE, so it takes no space.
     */
    override fun onChanged(visible: Boolean) {
        fragment.binding.loadingLayout.isVisible = visible
    }
}
