/*
 * Shows the fragment's loading layout while the observed value is true and hides it when the value
 * is false.
 */
package app.linkcard.listeners

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import ca.renlerix.retail.simplifiedregistration.link_card.LinkCardFragment

class LoadingVisibilityObserver(private val fragment: LinkCardFragment) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        fragment.binding.loadingLayout.isVisible = isLoading
    }
}
