/*
 * Toggles the fragment's first linear-text view from a boolean: true shows it, and false sets it
 * gone through isVisible.
 */
package zalmerix

import androidx.core.view.isVisible
import ca.renlerix.retail.simplifiedregistration.confirm_identity.ZalmeRixFragment

/**
 * Shows or hides the result layout.
 */
class ResultVisibilityHandler(private val fragment: ZalmeRixFragment) :
    (Boolean) -> Unit {

    override fun invoke(result: Boolean) {
        fragment.binding.firstLinearText.root.isVisible = result
    }
}
