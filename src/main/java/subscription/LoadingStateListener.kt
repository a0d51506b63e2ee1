/*
 * Handles the subscribe screen's loading flag: true swaps the content layout for the loading
 * layout, and false returns an attached fragment's activity to the dashboard.
 */
package subscription

import android.view.View
import ca.renlerix.retail.simplifiedregistration.subscribe.SubscribeFragment

class LoadingStateListener(private val fragment: SubscribeFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            fragment.binding.contentLayout.setVisibility(View.GONE)
            fragment.binding.loadingLayout.setVisibility(View.VISIBLE)
        } else {
            fragment.activity?.let { fragment.widgetContract.returnToDashboard(it) }
        }
    }
}
