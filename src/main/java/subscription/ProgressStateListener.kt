/*
 * Shows the subscribe fragment's progress view when given true and hides it when given false.
 */
package subscription

import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment

class ProgressStateListener(private val fragment: SubscribeFragment) : (Boolean) -> Unit {
    override fun invoke(showProgress: Boolean) {
        if (showProgress) {
            fragment.binding.progressView.show()
        } else {
            fragment.binding.progressView.hide()
        }
    }
}
